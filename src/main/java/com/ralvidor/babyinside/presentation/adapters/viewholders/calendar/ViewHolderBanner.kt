/*
 * Ad banner row. onAttach builds a banner-sized ad view from the provider and passes the
 * FrameLayout to its create call, and onDetach takes a single child back out of that container;
 * setData does nothing.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.calendar

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class ViewHolderBanner(
        viewGroup: ViewGroup?,
        @LayoutRes layout: Int,
        private val adViewCreatorProvider: AdViewCreatorProvider,
        private val isDisableAdsPurchased: Boolean,
        private val itemGetter: AdapterCalendarFeeds.ItemGetter,
) : ViewHolderBase(viewGroup, layout) {

    private val flBanner = itemView.findViewById<FrameLayout>(R.id.flArticleBanner)

    override fun onAttach() {
        val index = adapterPosition
        // With no adapter position the holder is not bound to a row, so no ad is created.
        if (index == RecyclerView.NO_POSITION) return

        val resources = itemView.context.resources
        val width = resources.getDimensionPixelSize(R.dimen.my_baby_banner_width)
        val height = resources.getDimensionPixelSize(R.dimen.my_baby_banner_height)
        val layoutParams = LinearLayout.LayoutParams(width, height)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // A new ad view is built on every attach rather than kept across attaches.
        val adView = adViewCreatorProvider.get()
                .setSize(AdViewSize.Banner)
                .build()
        adView.create(flBanner)
    }

    override fun onDetach() {
        // Removes the child only when exactly one is present; with none or several, the container
        // is left as it is.
        if (flBanner.childCount == 1) flBanner.removeViewAt(0)
    }

    override fun setData(position: Int) {
        //no op
    }
}
