package com.ralvidor.babyinside.presentation.util

/**
 * Lets external clients know that an animation has finished playing.
 */
interface AnimationFinishedListener {
    /**
     * Called once the animation has completed playing.
     */
    fun onAnimationFinished()
}
