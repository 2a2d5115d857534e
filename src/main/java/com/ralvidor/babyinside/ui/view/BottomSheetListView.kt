/*
 * List for a scrolling parent: while it can scroll it stops the parent from intercepting touches,
 * and it never intercepts its own children's touches.
 */
package com.ralvidor.babyinside.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AbsListView
import android.widget.ListView

class BottomSheetListView(context: Context, attrs: AttributeSet) : ListView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canScrollVertically(this)) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    private fun canScrollVertically(view: AbsListView): Boolean {
        if (view.childCount > 0) {
            // Example: first visible position 0 with its top at -12 means the list is scrolled, so
            // it counts as able to scroll up.
            val canScrollUp = view.firstVisiblePosition != 0 || view.getChildAt(0).top != 0
            val canScrollDown = canScrollUp && lastVisiblePosition == view.childCount
            return canScrollUp || canScrollDown
        }
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
