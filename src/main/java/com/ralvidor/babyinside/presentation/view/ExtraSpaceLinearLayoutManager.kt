package com.ralvidor.babyinside.presentation.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays out one extra screen of items beyond the visible area, so rows with heavy content (web
 * text, images) are ready before they scroll into view.
 */
class ExtraSpaceLinearLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Before the first layout the size is 0, so no extra space is added.
        val space = if (orientation == VERTICAL) height else width
        // Index 0 is space before the first visible item, index 1 after the last. Each side gets
        // one full screen.
        extraLayoutSpace[0] = space
        extraLayoutSpace[1] = space
    }
}
