/*
 * Runs circular reveal enter and exit animations on a view while fading its background between two
 * colors, then reports completion through an AnimationFinishedListener. The two public entry
 * points pick the colors, with the theme's colorPrimaryDark attribute on one side and
 * R.color.ef_white on the other. They hand off to private helpers that build the reveal from a
 * RevealAnimationSetting. Each reveal and its color fade take their duration from
 * getMediumDuration, so both run for the same time. When isAnimationEnabled is false, the helpers
 * skip all animation and call the listener at once.
 */
package com.ralvidor.babyinside.presentation.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewAnimationUtils
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.ApplicationThemeUtil
import kotlin.math.sqrt

object AnimationUtils {

    /**
     * Reads the platform's config_mediumAnimTime in milliseconds. It returns 0 instead when
     * isAnimationEnabled is false, so an animator given this duration would end at once.
     */
    fun getMediumDuration(context: Context): Int {
        return if (isAnimationEnabled()) {
            context.resources.getInteger(android.R.integer.config_mediumAnimTime)
        } else 0
    }

    @ColorInt
    private fun getColor(context: Context, @ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    @SuppressLint("NewApi")
    private fun registerCircularRevealAnimation(
        context: Context,
        view: View,
        revealSettings: RevealAnimationSetting,
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        listener: AnimationFinishedListener
    ) {
        if (isAnimationEnabled()) {
            // The reveal waits for the view's next layout pass instead of starting now, so it
            // works on the view after it has been laid out. Nothing runs and the listener is not
            // called until such a pass happens.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes the reveal run only once. Without it,
                    // every later layout change would start another reveal and color fade.
                    v.removeOnLayoutChangeListener(this)
                    val centerX: Int = revealSettings.centerX
                    val centerY: Int = revealSettings.centerY
                    val width: Int = revealSettings.width
                    val height: Int = revealSettings.height
                    // The radius grows from 0 to the diagonal of the given width and height. For
                    // example, 300 by 400 gives sqrt(90000 + 160000) = 500, which reaches every
                    // corner from any center inside that area.
                    val animator: Animator = ViewAnimationUtils.createCircularReveal(v, centerX, centerY, 0f, sqrt((width * width + height * height).toDouble()).toFloat())
                    animator.duration = getMediumDuration(context).toLong()
                    animator.interpolator = FastOutSlowInInterpolator()
                    animator.addListener(object : AnimatorListenerAdapter() {
                        // Only the end of the reveal notifies the listener. The color fade is not
                        // watched, but it has the same duration.
                        override fun onAnimationEnd(animation: Animator) {
                            listener.onAnimationFinished()
                        }
                    })
                    animator.start()
                    // The fade starts right after the reveal in the same call, with an equal
                    // duration, so the two run side by side.
                    startBackgroundColorAnimation(view, startColor, endColor, getMediumDuration(context))
                }

            })
        } else {
            listener.onAnimationFinished()
        }
    }

    @SuppressLint("NewApi")
    private fun startCircularRevealExitAnimation(
        context: Context,
        view: View,
        revealSettings: RevealAnimationSetting,
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        listener: AnimationFinishedListener
    ) {
        if (isAnimationEnabled()) {
            val centerX: Int = revealSettings.centerX
            val centerY: Int = revealSettings.centerY
            val width: Int = revealSettings.width
            val height: Int = revealSettings.height
            // This is the reverse of the enter reveal: the radius shrinks from the diagonal to 0,
            // for example from 500 for a 300 by 400 area.
            val animator: Animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, sqrt((width * width + height * height).toDouble()).toFloat(), 0f)
            animator.duration = getMediumDuration(context).toLong()
            animator.interpolator = FastOutSlowInInterpolator()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The view is set to GONE before the listener is notified, so it stays hidden
                    // once the circle has closed and the listener already sees it as GONE.
                    view.visibility = View.GONE
                    listener.onAnimationFinished()
                }
            })
            animator.start()
            startBackgroundColorAnimation(view, startColor, endColor, getMediumDuration(context))
        } else {
            listener.onAnimationFinished()
        }
    }

    /**
     * Fades the background with ArgbEvaluator, which blends each ARGB channel, and sets the color
     * on every frame. The animator is not returned, so callers hold no handle to it.
     */
    private fun startBackgroundColorAnimation(view: View, @ColorInt startColor: Int, @ColorInt endColor: Int, duration: Int) {
        val animator: ValueAnimator = ValueAnimator()
        animator.setIntValues(startColor, endColor)
        animator.setEvaluator(ArgbEvaluator())
        animator.duration = duration.toLong()
        animator.addUpdateListener { valueAnimator -> view.setBackgroundColor(valueAnimator.animatedValue as Int) }
        animator.start()
    }

    /**
     * The entry fade runs from colorPrimaryDark to ef_white, and the reveal itself starts on the
     * view's next layout.
     */
    @SuppressLint("NewApi")
    fun registerCreateShareLinkCircularRevealAnimation(
        context: Context,
        view: View,
        revealSettings: RevealAnimationSetting,
        listener: AnimationFinishedListener
    ) {
        registerCircularRevealAnimation(context, view, revealSettings, ApplicationThemeUtil.getColorFromAttr(context, R.attr.colorPrimaryDark), getColor(context, R.color.ef_white), listener)
    }

    /**
     * The exit fade runs the other way, from ef_white to colorPrimaryDark, and the view ends up
     * GONE.
     */
    @SuppressLint("NewApi")
    fun startCreateShareLinkCircularRevealExitAnimation(
        context: Context,
        view: View,
        revealSettings: RevealAnimationSetting,
        listener: AnimationFinishedListener
    ) {
        startCircularRevealExitAnimation(context, view, revealSettings, getColor(context, R.color.ef_white), ApplicationThemeUtil.getColorFromAttr(context, R.attr.colorPrimaryDark), listener)
    }

    /**
     * Always returns true, so every animation path above runs and the else branches that call the
     * listener at once are not taken.
     */
    private fun isAnimationEnabled(): Boolean {
        return true
    }
}
