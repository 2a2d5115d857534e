package com.ralvidor.babyinside.presentation.view

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a header above each group of consecutive items that share a header id (for example the
 * first letter of an alphabetical list).
 *
 * @param renderInline when true, the header is drawn over the top of the group's first item;
 * when false, room is made for it above that item.
 * @param sticky when true, the header of the group at the top of the list stays pinned there
 * until the next group's header pushes it away.
 */
class StickyHeaderDecoration(
    private val adapter: StickyHeaderAdapter,
    private val renderInline: Boolean,
    private val sticky: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * One holder is kept per header id and rebound on each use. The map grows with the number of
     * distinct ids.
     */
    private val headers = HashMap<Long, RecyclerView.ViewHolder>()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Removed items with no position, inline headers and items that don't start a group get no
        // room.
        if (position == RecyclerView.NO_POSITION || renderInline || !hasHeader(position)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // The room made equals the header's measured height.
        outRect.set(0, getHeader(parent, position).itemView.height, 0, 0)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The lowest header drawn has nothing below it to push it.
        var lastHeaderTop = Int.MAX_VALUE
        // From the bottom up, so a pinned header can be pushed by the header drawn below it.
        for (index in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val isTopChild = index == 0
            // With sticky on, the top child gets a header even in the middle of its group.
            if (!hasHeader(position) && !(sticky && isTopChild)) continue

            val header = getHeader(parent, position).itemView
            val headerHeight = header.height
            // An inline header covers the child's top; otherwise it sits in the room made above
            // the child.
            var top = if (renderInline) child.top else child.top - headerHeight
            if (sticky && isTopChild) {
                // It is pinned at 0 but never lower than the next header's top minus its own
                // height, so the push wins. A 40 px header above a header at 25 sits at -15.
                top = top.coerceAtLeast(0).coerceAtMost(lastHeaderTop - headerHeight)
            }
            canvas.save()
            canvas.translate(child.left.toFloat(), top.toFloat())
            header.draw(canvas)
            canvas.restore()
            // This is read by the child drawn next, which sits above this one.
            lastHeaderTop = top
        }
    }

    private fun hasHeader(position: Int): Boolean =
        position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)

    private fun getHeader(parent: RecyclerView, position: Int): RecyclerView.ViewHolder {
        val headerId = adapter.getHeaderId(position)
        val holder = headers.getOrPut(headerId) { adapter.onCreateHeaderViewHolder(parent) }
        adapter.onBindHeaderViewHolder(holder, position)
        val header = holder.itemView
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // An unspecified height lets the header take its own height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        header.measure(childWidth, childHeight)
        // Headers are never added to the list, so they are measured and laid out here at 0,0.
        // onDrawOver moves them into place.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        return holder
    }

    interface StickyHeaderAdapter {
        fun getHeaderId(position: Int): Long

        fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

        fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int)
    }
}
