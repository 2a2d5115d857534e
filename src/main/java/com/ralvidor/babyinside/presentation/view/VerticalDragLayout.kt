package com.ralvidor.babyinside.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A container that can be dragged up or down, as when a full-screen image is flicked away. While
 * a vertical drag goes on, the drag listener gets the distance dragged (positive upwards); when
 * it ends, the release listener gets the final distance. Horizontal moves are left to the
 * children (an image pager).
 */
class VerticalDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var onDrag: ((Float) -> Unit)? = null
    private var onReleaseDrag: ((Float) -> Unit)? = null
    private var startX = 0f
    private var startY = 0f
    private var isDragging = false

    fun setOnDragListener(listener: (dragValue: Float) -> Unit) {
        onDrag = listener
    }

    fun setOnReleaseDragListener(listener: (releaseDragValue: Float) -> Unit) {
        onReleaseDrag = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                if (!isDragging && dy > touchSlop && dy > dx) {
                    isDragging = true
                }
            }
        }
        return isDragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                isDragging = true
                onDrag?.invoke(startY - event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                    onReleaseDrag?.invoke(startY - event.y)
                }
            }
        }
        return true
    }
}
