/*
 * Turns a horizontal drag into whole steps of a bounded value and draws ticks around the current
 * value. onTouchEvent adds up the dragged distance in scrollRest and converts each tick spacing of
 * it into one step. Each step goes through the currentValue setter, which clamps and redraws. Only
 * changes that come from dragging reach the listener. setValue sets the range before the value,
 * because the setter clamps against whatever range is set at that moment.
 */
package com.ralvidor.babyinside.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A horizontal ruler for picking a whole number by dragging: the value under the centre mark is
 * the current one, and each change is reported to the value listener. The range is 0..9 until
 * setValue() sets another.
 */
class RuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * After setValue, maxValue is never below minValue.
     */
    private var minValue = 0
    private var maxValue = 9
    private var listener: ((Int) -> Unit)? = null
    /**
     * x of the previous touch event, used to measure each move.
     */
    private var lastX = 0f
    /**
     * Dragged pixels not yet used up as whole steps; positive means towards higher values.
     */
    private var scrollRest = 0f

    /**
     * Pixels between two neighbouring values.
     */
    private val tickSpacing = dp(12f)
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF9E9E9E.toInt()
        strokeWidth = dp(1f)
    }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFE91E63.toInt()
        strokeWidth = dp(3f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF424242.toInt()
        textSize = dp(12f)
        textAlign = Paint.Align.CENTER
    }

    /**
     * The value under the centre mark, kept within the range. Setting it does not call the
     * listener.
     */
    var currentValue: Int = 0
        set(value) {
            // With the range 0..9, setting 12 stores 9.
            field = value.coerceIn(minValue, maxValue)
            invalidate()
        }

    fun setOnValueChangedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * toInt() truncates, so 2.7 becomes 2. A max below min is raised to min.
     */
    fun setValue(min: Float, max: Float, value: Float) {
        minValue = min.toInt()
        maxValue = max.toInt().coerceAtLeast(minValue)
        currentValue = value.toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for a height of 56dp unless the height spec overrides it; the width follows its
        // spec.
        val height = resolveSize(dp(56f).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        // Values drawn on each side of centre. A width of 360 px with a 36 px spacing gives 10 / 2
        // + 1 = 6; the extra value fills the edges.
        val visible = (width / tickSpacing).toInt() / 2 + 1
        for (value in (currentValue - visible)..(currentValue + visible)) {
            if (value < minValue || value > maxValue) continue
            val x = centerX + (value - currentValue) * tickSpacing
            // Every fifth value gets a longer tick and a label.
            val isLong = value % 5 == 0
            val tickHeight = if (isLong) height * 0.5f else height * 0.3f
            canvas.drawLine(x, 0f, x, tickHeight, tickPaint)
            if (isLong) {
                canvas.drawText(value.toString(), x, height - dp(4f), textPaint)
            }
        }
        // The centre mark is drawn last so it lies over the current value's tick.
        canvas.drawLine(centerX, 0f, centerX, height * 0.6f, markPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                scrollRest = 0f
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging to the left brings higher values under the mark.
                scrollRest += lastX - event.x
                lastX = event.x
                // Rounding takes a step once the drag passes half a spacing. With a 36 px spacing,
                // 20 px gives one step and leaves -16 px.
                val steps = (scrollRest / tickSpacing).roundToInt()
                if (steps != 0) {
                    // The remainder is kept, so slow drags still add up to steps.
                    scrollRest -= steps * tickSpacing
                    // At the ends of the range the extra steps are dropped and the value stays
                    // put.
                    val newValue = (currentValue + steps).coerceIn(minValue, maxValue)
                    if (newValue != currentValue) {
                        currentValue = newValue
                        listener?.invoke(newValue)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Always consumes the event so the view keeps getting the rest of the gesture.
        return true
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
