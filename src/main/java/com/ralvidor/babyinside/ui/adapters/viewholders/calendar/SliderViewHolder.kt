/*
 * Hosts a horizontal ViewPager2 of info cards inside a calendar feed row. The pager is configured
 * once at construction, and on each bind the adapter is attached and the remembered page is
 * restored. Page selections update the shared page index and are reported to the track listener.
 * The card adapter's onStart and onStop follow the holder's attach and detach.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.calendar

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.IPresenterSections
import com.ralvidor.babyinside.ui.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.ui.adapters.AdapterInfoCards
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class SliderViewHolder(
        presenterSections: IPresenterSections,
        viewGroup: ViewGroup,
        layout: Int,
        private val trackListener: AdapterCalendarFeeds.TrackListener)
    : ViewHolderBase(viewGroup, layout) {

    companion object {
        // Shared across instances so the selected card survives rebinding
        private var currentPosition = 1
    }

    private val pageOffset = viewGroup.resources.getDimensionPixelOffset(R.dimen.margin_calendar_info_page_offset).toFloat()
    private val pageMargin = viewGroup.resources.getDimensionPixelOffset(R.dimen.margin_calendar_info_page_margin).toFloat()

    private val vpInfoCards: ViewPager2 by lazy {
        itemView.findViewById(R.id.vpInfoCards) as ViewPager2
    }

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            trackListener.onTrackPageChange(position)
        }
    }

    private val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
        val offset: Float = position * -(2 * pageOffset + pageMargin)
        // The sign is flipped for right-to-left layouts because pages there run in the opposite
        // direction.
        if (ViewCompat.getLayoutDirection(vpInfoCards) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            page.translationX = -offset
        } else {
            page.translationX = offset
        }
    }

    private val vpInfoCardsAdapter: AdapterInfoCards = AdapterInfoCards(viewGroup.context, presenterSections)

    init {
        vpInfoCards.apply {
            // Turning clipping off lets translated neighbour pages draw outside the pager's
            // padding and bounds.
            clipToPadding = false
            clipChildren = false
            // Keeps every card laid out, so neighbours already exist when they are translated into
            // view.
            offscreenPageLimit = vpInfoCardsAdapter.itemCount
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            setPageTransformer(pageTransformer)
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun onAttach() {
        vpInfoCardsAdapter.onStart()
    }

    override fun setData(position: Int) {
        vpInfoCards.adapter = vpInfoCardsAdapter
        // Passing false jumps straight to the saved page without a scroll animation.
        vpInfoCards.setCurrentItem(currentPosition, false)
    }

    override fun onDetach() {
        vpInfoCardsAdapter.onStop()
    }
}
