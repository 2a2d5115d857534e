/*
 * Calls onLoadMore for paging when a RecyclerView scrolls to within visibleThreshold items of its
 * end. The loading flag blocks further calls until the item count grows past the count recorded at
 * the last request, or until cancelLoading clears it.
 */
package com.ralvidor.babyinside.presentation.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: RecyclerView.LayoutManager?) : RecyclerView.OnScrollListener() {

    companion object {
        private const val visibleThreshold = 5
    }

    private var loading = false
    private var previousTotalItemCount = 0

    fun cancelLoading() {
        loading = false
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)

        layoutManager ?: return

        val totalItemCount = layoutManager.itemCount
        // Layout managers that are neither grid nor linear yield 0, which the threshold check
        // below turns into no loading.
        val lastVisibleItem = when (layoutManager) {
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> 0
        }

        // No paging decision is made until position 5 or later is the last visible item.
        if (lastVisibleItem < visibleThreshold) {
            return
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // Example: with 20 items and last visible 16, 16+5=21>20, so a load starts and 20 is
        // recorded; a later count above 20 then clears loading.
        if (!loading && lastVisibleItem + visibleThreshold > totalItemCount) {
            loading = true
            previousTotalItemCount = totalItemCount
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
