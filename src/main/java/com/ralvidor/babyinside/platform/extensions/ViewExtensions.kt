package com.ralvidor.babyinside.platform.extensions

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The pivot is put at the bottom edge so the view shrinks toward its bottom, and the view is gone
 * once the animation ends. Height is read when the animation starts, so a view not yet laid out
 * gets a pivot of 0.
 */
fun View.collapse(): ViewPropertyAnimator {
    return animate()
        .scaleY(0f)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .withEndAction { visibility = View.GONE }
        .apply {
            // Inside apply, pivotY and height belong to the view, not the animator, because
            // ViewPropertyAnimator has neither.
            pivotY = height.toFloat()
            start()
        }
}

/**
 * This mirrors collapse: the view is shown and grows back from the bottom edge.
 */
fun View.expand(): ViewPropertyAnimator {
    // Shown before animating so the growth is visible. A view left at scaleY 0 by collapse grows
    // back to full height.
    visibility = View.VISIBLE
    return animate()
        .scaleY(1f)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .apply {
            pivotY = height.toFloat()
            start()
        }
}

/**
 * -1 when nothing is shown or the list is not laid out by a LinearLayoutManager.
 */
fun RecyclerView.firstVisibleItemPosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1

/**
 * Uses the item view's context, so the holder needs no Context of its own.
 */
fun RecyclerView.ViewHolder.getString(@StringRes id: Int, vararg args: Any): String =
    itemView.context.getString(id, *args)
