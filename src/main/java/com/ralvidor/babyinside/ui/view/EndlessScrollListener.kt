package com.ralvidor.babyinside.ui.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Triggers model loading when the last visible position comes within [visibleThreshold]
 * of the end of the currently loaded models.
 */
abstract class EndlessScrollListener(
    private val layoutManager: RecyclerView.LayoutManager?
): RecyclerView.OnScrollListener() {

    companion object {
        private const val visibleThreshold = 5
    }

    /**
     * Determines whether model load is in progress
     */
    private var loading = false

    /**
     * Holds the number of models before model load has started
     */
    private var previousTotalItemCount: Int = 0

    fun cancelLoading() {
        loading = false
    }

    /**
     * Despite its name, visibleItemCount holds the last visible adapter position, not a count.
     */
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)

        val lm = layoutManager ?: return

        val totalItemCount = lm.itemCount

        val visibleItemCount = when (lm) {
            is GridLayoutManager -> lm.findLastVisibleItemPosition()
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            else -> 0
        }

        // With the last visible position below 5 nothing happens, so a short first page never
        // triggers loading.
        if (visibleItemCount < visibleThreshold) return

        // Below is a tricky part: we should reset [loading] flag only once
        // previous models were been loaded
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // And we need to make sure we trigger only one model load at a time
        if (!loading && visibleItemCount + visibleThreshold > totalItemCount) {
            loading = true
            previousTotalItemCount = totalItemCount
            onLoadMore()
            return
        }
    }

    abstract fun onLoadMore()
}
