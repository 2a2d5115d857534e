package com.ralvidor.babyinside.presentation.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A linear layout that never scrolls by itself, for lists shown whole inside another scrolling
 * container.
 */
class NoScrollLinearLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * With no direction scrollable, the list keeps no drag, and the enclosing container scrolls
     * instead.
     */
    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
