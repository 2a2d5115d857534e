/*
 * Contract for dismissing something and signaling completion through the nested
 * OnDismissedListener.
 */
package com.ralvidor.babyinside.ui.util

interface Dismissible {
    fun dismiss(listener: OnDismissedListener)

    interface OnDismissedListener {
        fun onDismissed()
    }
}
