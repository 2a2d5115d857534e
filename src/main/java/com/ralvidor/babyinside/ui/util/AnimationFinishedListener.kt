/*
 * Callback run when an animation completes or is skipped.
 */
package com.ralvidor.babyinside.ui.util

interface AnimationFinishedListener {
    fun onAnimationFinished()
}
