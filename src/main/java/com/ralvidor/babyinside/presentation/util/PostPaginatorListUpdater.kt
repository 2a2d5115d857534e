/*
 * Creates and starts a PostListUpdater bound to the fragment's lifecycle, passing the layout
 * manager and callback.
 */
package com.ralvidor.babyinside.presentation.util

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

fun Fragment.observeListUpdate(manager: RecyclerView.LayoutManager?, action: (Int) -> Unit): PostListUpdater? {
    // No updater exists without a layout manager, so callers must handle null.
    if (manager == null) {
        return null
    }
    return PostListUpdater(lifecycle, manager, action).apply {
        start()
    }
}
