/*
 * Adds a bottom gap, sized from a dimension resource, under the adapter's last item so the list
 * does not end flush with its edge.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.R

class LastItemMarginDecorator(view: RecyclerView) : RecyclerView.ItemDecoration() {
    private val bottomMargin = view.resources.getDimensionPixelSize(R.dimen.common_small_extra_space)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildViewHolder(view).bindingAdapterPosition
        // This is null when no adapter is attached, and then no offset is applied. With 10 items,
        // the last index is 9.
        val lastElementPosition = parent.adapter?.itemCount?.minus(1)
        if (lastElementPosition != null && position == lastElementPosition) {
            outRect.bottom = bottomMargin
        }
    }
}
