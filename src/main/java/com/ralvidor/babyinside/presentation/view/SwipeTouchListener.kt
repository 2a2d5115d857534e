/*
 * Passes every touch event to a GestureDetector, whose fling callback decides the side. A fling
 * counts as a swipe only when it is more horizontal than vertical, at least 100 px long and at
 * least 100 px per second fast. Subclasses override the two swipe hooks.
 */
package com.ralvidor.babyinside.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns horizontal flings on a view into onSwipeLeft / onSwipeRight calls.
 */
open class SwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    /**
     * Returns the detector's result; since onDown claims each down, the view treats the gesture as
     * consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        // Claiming the down event is what lets the detector see the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // With no starting event there is no distance to measure, so nothing is reported.
            e1 ?: return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            // dx 150, dy 40 and velocityX 800 make a swipe; dx 150 with dy 160 counts as vertical
            // and is ignored.
            if (abs(dx) <= abs(dy) || abs(dx) < SWIPE_DISTANCE || abs(velocityX) < SWIPE_VELOCITY) {
                return false
            }
            if (dx > 0) onSwipeRight() else onSwipeLeft()
            return true
        }
    }

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
