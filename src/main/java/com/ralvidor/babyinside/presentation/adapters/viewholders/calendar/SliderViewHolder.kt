/*
 * Hosts a horizontal ViewPager2 of info cards inside a calendar row. The constructor builds the
 * card adapter, a page-change callback that records the selected page and reports it to the track
 * listener, and a transformer that shifts neighbouring pages so they peek in. setData attaches the
 * adapter and restores the last selected page, while onAttach and onDetach start and stop the card
 * adapter.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.calendar

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.presenter.IPresenterSections
import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.presentation.adapters.AdapterInfoCards
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class SliderViewHolder(
        presenterSections: IPresenterSections,
        viewGroup: ViewGroup,
        @LayoutRes layout: Int,
        private val trackListener: AdapterCalendarFeeds.TrackListener,
        private val onBabyInfoClicked: () -> Unit
) : ViewHolderBase(viewGroup, layout) {

    private val vpInfoCards by lazy { itemView.findViewById<ViewPager2>(R.id.vpInfoCards) }
    private val vpInfoCardsAdapter: AdapterInfoCards
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback
    private val pageTransformer: ViewPager2.PageTransformer
    private val pageOffset = viewGroup.resources.getDimensionPixelOffset(R.dimen.margin_calendar_info_page_offset).toFloat()
    private val pageMargin = viewGroup.resources.getDimensionPixelOffset(R.dimen.margin_calendar_info_page_margin).toFloat()

    init {
        vpInfoCardsAdapter = AdapterInfoCards(viewGroup.context, presenterSections, onBabyInfoClicked)
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                trackListener.onTrackPageChange(position)
            }
        }
        pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
            val offset = position * -(2 * (pageOffset + pageMargin))

            // In right-to-left layout the pages run the other way, so the shift is mirrored.
            if (ViewCompat.getLayoutDirection(vpInfoCards) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        }

        vpInfoCards.apply {
            // With clipping off, the shifted neighbours stay visible past the pager's padding.
            clipToPadding = false
            clipChildren = false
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
        // false skips the scroll animation, so a rebound row shows the saved page at once.
        vpInfoCards.setCurrentItem(currentPosition, false)
    }

    override fun onDetach() {
        vpInfoCardsAdapter.onStop()
    }

    companion object {
        /**
         * Held in the companion, so one value is shared by every SliderViewHolder and outlives any
         * single holder.
         */
        private var currentPosition: Int = 0
    }
}
