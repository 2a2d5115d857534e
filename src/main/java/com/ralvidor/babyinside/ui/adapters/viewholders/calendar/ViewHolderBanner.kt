/*
 * Shows an ad in a feed row. Each time the holder is attached, a banner-sized ad view is built
 * from the provider and created inside the frame, and on detach the frame's single child is
 * removed. setData does nothing, so all work follows the attach and detach cycle.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.calendar

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.calendar.CalendarFeedBanner
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.ui.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class ViewHolderBanner(viewGroup: ViewGroup?,
                       layout: Int,
                       private val adViewCreatorProvider: AdViewCreatorProvider,
                       private val isDisableAdsPurchased: Boolean,
                       private val itemGetter: AdapterCalendarFeeds.ItemGetter)
    : ViewHolderBase(viewGroup, layout) {

    private val flBanner: FrameLayout = itemView.findViewById(R.id.flArticleBanner)

    override fun onAttach() {
        // Returns without creating an ad when the holder has no adapter position.
        val position = adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return

        // The item at this position must be a CalendarFeedBanner, otherwise the cast throws.
        val feed = itemGetter.getItem(position) as CalendarFeedBanner

        val adSize = AdSize.MEDIUM_RECTANGLE
        val context = itemView.context
        LinearLayout.LayoutParams(
            adSize.getWidthInPixels(context),
            adSize.getHeightInPixels(context)
        ).apply {
            gravity = Gravity.CENTER
        }
        val adView = adViewCreatorProvider.get()
            .setSize(AdViewSize.Banner)
            .build()
        adView.create(flBanner)
    }

    override fun onDetach() {
        // Removes the child only when the frame holds exactly one view, and with none or several
        // the frame is left as it is.
        if (flBanner.childCount == 1) {
            flBanner.removeViewAt(0)
        }
    }

    override fun setData(position: Int) { }
}
