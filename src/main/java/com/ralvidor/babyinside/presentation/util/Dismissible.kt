/*
 * Defines something that can be dismissed and reports back through a listener once it is done.
 */
package com.ralvidor.babyinside.presentation.util

interface Dismissible {

    fun dismiss(listener: OnDismissedListener)

    interface OnDismissedListener {
        fun onDismissed()
    }
}
