/*
 * Creates a PostListUpdater bound to the fragment's own lifecycle and starts it at once. A null
 * manager returns null and observes nothing.
 */
package com.ralvidor.babyinside.ui.util

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

fun Fragment.observeListUpdate(
    manager: RecyclerView.LayoutManager?,
    action: (Int) -> Unit
): PostListUpdater? {
    manager ?: return null
    return PostListUpdater(lifecycle, manager, action).apply { start() }
}
