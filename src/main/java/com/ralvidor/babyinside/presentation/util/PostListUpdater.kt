/*
 * Keeps a list's position across visibility changes by observing a lifecycle. On stop it records
 * the first visible item, and on start it calls the action with that position. start and stop
 * attach or detach the observer, and ON_DESTROY also detaches it, so a missed stop call does not
 * leave it attached.
 */
package com.ralvidor.babyinside.presentation.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PostListUpdater(
    private val lifecycle: Lifecycle,
    private val manager: RecyclerView.LayoutManager,
    private val action: (position: Int) -> Unit
) {

    /**
     * Starts at 0, so the first ON_START after start() calls action(0).
     */
    private var lastVisiblePosition = 0

    fun start() {
        lifecycle.addObserver(observer)
    }

    fun stop() {
        lifecycle.removeObserver(observer)
    }

    private val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> {
                    if (lastVisiblePosition >= 0) {
                        action(lastVisiblePosition)
                    }
                }

                Lifecycle.Event.ON_STOP -> {
                    // Stores -1 when the manager is not a LinearLayoutManager or nothing is
                    // visible, and the next ON_START then skips the action.
                    lastVisiblePosition =
                        (manager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
                }

                Lifecycle.Event.ON_DESTROY -> {
                    lifecycle.removeObserver(this)
                }

                else -> {}
            }
        }
    }

    fun refresh() {
        action(lastVisiblePosition)
    }

    fun refreshCurrent() {
        val firstVisibleItemPosition =
            (manager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
        if (firstVisibleItemPosition >= 0) {
            // Passes the first visible item; first visible 4 gives action(4).
            action(firstVisibleItemPosition)
        }
    }
}
