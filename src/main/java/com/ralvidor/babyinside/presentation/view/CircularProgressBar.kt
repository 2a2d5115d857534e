/*
 * Draws a ring whose filled arc shows progress out of 100, set either at once or through a linear
 * animation. Both setters stop any running animator first, so only one animator writes progress at
 * a time. Its update listener stores each frame's value and invalidates, and onDraw turns progress
 * into a sweep angle. Detaching the view from its window also stops the animation.
 */
package com.ralvidor.babyinside.presentation.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.min

/**
 * A ring that fills clockwise from the top with a progress of 0 to 100, drawn over a pale track.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Both setters keep this within 0..100, and onDraw divides it by MAX_PROGRESS to get the
     * sweep.
     */
    private var progress = 0f
    /**
     * The animator that is running, or null once stopAnimation has dropped it.
     */
    private var animator: ValueAnimator? = null

    /**
     * Six density-independent pixels in real pixels: 12 px at density 2. Both paints use it, and
     * onDraw insets the oval by half of it.
     */
    private val strokeWidth = 6 * resources.displayMetrics.density
    private val oval = RectF()

    /**
     * Paints the full circle behind the arc.
     */
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressBar.strokeWidth
        color = Color.parseColor("#DDE3EA")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircularProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#3F7FBF")
    }

    fun getProgress(): Float = progress

    /**
     * Stopping first keeps a running animator from overwriting this value on its next frame.
     */
    fun setProgress(progress: Float) {
        stopAnimation()
        this.progress = progress.coerceIn(0f, MAX_PROGRESS)
        invalidate()
    }

    /**
     * Moves the ring from its current progress to the given one over the duration; the listener
     * hears the end of the animation.
     */
    fun setProgressWithAnimation(progress: Float, duration: Long, listener: Animator.AnimatorListener) {
        stopAnimation()
        // The animation starts at whatever value the view shows now, including one a stopped
        // animation reached. The target is clamped, so 150 animates to 100.
        animator = ValueAnimator.ofFloat(this.progress, progress.coerceIn(0f, MAX_PROGRESS)).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                // ofFloat makes the animated value a Float, so this cast holds.
                this@CircularProgressBar.progress = it.animatedValue as Float
                invalidate()
            }
            addListener(listener)
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Side of the largest square inside the padding: a 200x120 view with no padding gives 120.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val half = strokeWidth / 2
        // Centres the square. Continuing the example, left = (200 - 120) / 2 = 40 and top = 0.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        // Insets by half the stroke so the stroke's outer edge stays inside the square.
        oval.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawOval(oval, trackPaint)
        // An angle of -90 starts the arc at twelve o'clock. A progress of 25 sweeps 90 degrees
        // clockwise.
        canvas.drawArc(oval, -90f, 360f * progress / MAX_PROGRESS, false, progressPaint)
    }

    /**
     * Stops the animator so it no longer invalidates a view that has been detached.
     */
    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * A replaced or dropped animation ends without telling its listener.
     */
    private fun stopAnimation() {
        // Listeners are removed before cancel(), because cancel() would otherwise report
        // onAnimationCancel and onAnimationEnd to them.
        animator?.run {
            removeAllListeners()
            cancel()
        }
        animator = null
    }

    companion object {
        private const val MAX_PROGRESS = 100f
    }
}
