/*
 * Remembers the first visible list position when the lifecycle stops and passes it to a callback
 * when the lifecycle starts again, so the list can be refreshed from where the user left it. start
 * attaches the observer, and stop or ON_DESTROY detach it. Positions are read only from a
 * LinearLayoutManager.
 */
package com.ralvidor.babyinside.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PostListUpdater(
    private val lifecycle: Lifecycle,
    private val manager: RecyclerView.LayoutManager,
    private val action: (Int) -> Unit
) {
    /**
     * Starts at 0, so the first ON_START runs action(0). This includes the ON_START replayed when
     * start is called on a lifecycle that is already started. A value of -1 marks that no position
     * is stored.
     */
    private var lastVisiblePosition: Int = 0
    private val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    if (lastVisiblePosition >= 0) {
                        action.invoke(lastVisiblePosition)
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    val manager = manager as? LinearLayoutManager
                    // A non-linear manager or a list with no visible item gives -1, which the next
                    // ON_START skips.
                    lastVisiblePosition = manager?.findFirstVisibleItemPosition() ?: -1
                }
                Lifecycle.Event.ON_DESTROY -> {
                    lifecycle.removeObserver(this)
                }
                else -> {}
            }
        }
    }

    fun start() {
        lifecycle.addObserver(observer)
    }

    fun stop() {
        lifecycle.removeObserver(observer)
    }

    /**
     * Unlike ON_START, this does not check for -1 and passes the stored value as it is.
     */
    fun refresh() {
        action(lastVisiblePosition)
    }

    /**
     * Passes the first visible item, e.g. first visible 4 gives 4; nothing runs when no item is
     * visible.
     */
    fun refreshCurrent() {
        val manager = manager as? LinearLayoutManager
        val first = manager?.findFirstVisibleItemPosition() ?: -1
        if (first >= 0) {
            action(first)
        }
    }
}
