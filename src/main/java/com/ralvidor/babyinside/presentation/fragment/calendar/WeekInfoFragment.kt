/*
 * Shows one pregnancy period as a horizontal strip of tabs above a vertical feed of articles,
 * banners, videos, feedback and rate-app cards. The Moxy presenter drives the screen through the
 * view methods setTabs, updateTabsDate and setArticleEntries. A tab tap goes back to the
 * presenter, and only when it accepts the new position does the fragment move the selection and
 * restart read tracking. A banner is built when the view is created and rebuilt every ten seconds
 * until onDestroyView. A video tap opens the player with a proxy-cache URL built from the selected
 * tab.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.danikula.videocache.HttpProxyCacheServer
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ArticleEntry
import com.ralvidor.babyinside.data.model.CalendarTabItem
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.databinding.FragmentWeekInfoBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterWeekInfo
import com.ralvidor.babyinside.mvp.view.WeekInfoView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarTodayTabs
import com.ralvidor.babyinside.presentation.adapters.articleDelegate
import com.ralvidor.babyinside.presentation.adapters.bannerDelegate
import com.ralvidor.babyinside.presentation.adapters.feedbackDelegate
import com.ralvidor.babyinside.presentation.adapters.rateAppDelegate
import com.ralvidor.babyinside.presentation.adapters.videoDelegate
import com.ralvidor.babyinside.presentation.adapters.weekInfoDiffUtilCallback
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator
import com.ralvidor.babyinside.presentation.view.ExtraSpaceLinearLayoutManager
import java.util.Locale
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class WeekInfoFragment : BaseMvpFragment<PresenterWeekInfo, WeekInfoView, FragmentWeekInfoBinding>(layoutId = R.layout.fragment_week_info),
    WeekInfoView, BackButtonListener {

    /**
     * Moxy creates the presenter from presenterProvider and keeps it outside the fragment's own
     * lifecycle.
     */
    override val presenter: PresenterWeekInfo by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentWeekInfoBinding by viewBinding()

    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    @Inject
    lateinit var proxyCacheServer: HttpProxyCacheServer

    /**
     * Read again on every access, and requireArguments throws unless the fragment was built with
     * its arguments, as newInstance does.
     */
    private val periodInfo: PeriodInfo
        get() = requireArguments().getSerializable(PERIOD_INFO_EXTRA) as PeriodInfo
    private val adapterCalendarTabs by lazy {
        // Uses the tab's week value as the position, so week numbers and tab indexes must match.
        AdapterCalendarTodayTabs { calendarTab, _ ->
            changeTab(calendarTab.week)
        }
    }
    /**
     * Built lazily on its first use in onViewCreated, so the injected adViewCreatorProvider and
     * calendarNavigator must already be set by then.
     */
    private val contentAdapter by lazy {
        AsyncListDifferDelegationAdapter(
            weekInfoDiffUtilCallback(),
            articleDelegate(),
            bannerDelegate(adViewCreatorProvider, presenter::trackAdLoaded),
            videoDelegate(
                glide = Glide.with(this),
                previewUrlPlaceholder = PREVIEW_URL_PLACEHOLDER,
                onVideoClickListener = {
                    presenter.trackArticleVideoClick()
                    calendarNavigator.navigateToVideoPlayer(url = videoUrl)
                }
            ),
            feedbackDelegate(presenter::onClickGoToFeedback),
            rateAppDelegate(presenter::onClickRatingNow, WeekInfoFragmentContentAdapterClosure2x5(presenter))
        )
    }
    private val adsHandler = Handler(Looper.getMainLooper())
    // Reloads the banner while the view exists
    private val updateBannerRunnable = Runnable {
        view?.let { initAdsView(it) }
    }
    private val tabsSnapHelper: GravitySnapHelper by lazy(WeekInfoFragmentTabsSnapHelperClosure2)
    private val videoUrl: String
        get() {
            // Tab positions start at zero and the media files start at one, so position 0 formats
            // as 1. Locale.US keeps the digits ASCII.
            val videoWeekInfo = String.format(Locale.US, VIDEO_WEEK_INFO_PLACEHOLDER, presenter.tabSelectedPosition + 1)
            return proxyCacheServer.getProxyUrl(videoWeekInfo)
        }
    // Reports the article as read once 80% of it has been scrolled
    private val onArticleScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val offset = recyclerView.computeVerticalScrollOffset()
            val extent = recyclerView.computeVerticalScrollExtent()
            val range = recyclerView.computeVerticalScrollRange()
            // For example, offset 800, extent 1000 and range 2000 give 100 × 800 / 1000 = 80,
            // which meets the goal.
            val percentage = (100f * offset / (range - extent)).coerceAtMost(100f)
            val scrollPercentGoalReached = percentage >= 80f
            if (scrollPercentGoalReached) {
                // Removing the listener makes it report only once, until changeTab adds it again.
                recyclerView.removeOnScrollListener(this)
                presenter.trackArticleRead()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rvTabs.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            rvTabs.adapter = adapterCalendarTabs
            tabsSnapHelper.attachToRecyclerView(rvTabs)

            rvArticles.layoutManager = ExtraSpaceLinearLayoutManager(rvArticles.context, RecyclerView.VERTICAL, false)
            rvArticles.adapter = contentAdapter
            // Each new view gets the read-tracking listener again.
            rvArticles.addOnScrollListener(onArticleScrollListener)
        }
        initAdsView(view)
        // Passes the activity and the period from the arguments so the presenter can build the
        // title.
        presenter.loadTitle(requireActivity(), periodInfo)
    }

    override fun onBackPressed(): Boolean {
        presenter.backPressed(requireActivity())
        return false
    }

    override val appbarTitle: String get() = requireContext().getString(R.string.calendar_today_current_week_feed_placeholder)

    private fun initAdsView(view: View) {
        adViewCreatorProvider.get()
            .setSize(AdViewSize.Banner)
            .build()
            .create(view.findViewById(R.id.flBanner))
        // Each run posts updateBannerRunnable, which calls this method again. This repeats every
        // 10,000 ms, and it stops when onDestroyView removes the callback or when the runnable
        // finds no view.
        adsHandler.postDelayed(updateBannerRunnable, RELOAD_ADS_DELAY.toLong())
    }

    private fun changeTab(position: Int) {
        // The presenter decides whether the position changes, and the UI is touched only when it
        // returns true.
        val isNeedChangeTab = presenter.onTabSelectedPosition(position)
        if (isNeedChangeTab) {
            with(binding) {
                // Posting runs the update on a later main-loop turn, after the tab list's pending
                // changes.
                rvTabs.post {
                    // Clearing first keeps the read listener from being added twice. Adding it
                    // back lets the new tab's article report its own 80% read.
                    rvArticles.clearOnScrollListeners()
                    adapterCalendarTabs.selectedIndex = position
                    tabsSnapHelper.smoothScrollToPosition(position)
                    rvArticles.addOnScrollListener(onArticleScrollListener)
                }
            }
        }
    }

    override fun setTabs(tabs: List<CalendarTabItem>, selectedTab: Int) {
        // An empty list is ignored, so the tabs already shown stay in place.
        if (tabs.isEmpty())
            return
        // Syncs the presenter before the list is submitted; changeTab then asks the presenter
        // again and updates the UI when it accepts the position (any period).
        if (adapterCalendarTabs.selectedIndex != selectedTab) {
            presenter.onTabSelectedPosition(selectedTab)
        }
        // The callback runs after the differ applies the list, so changeTab works against the new
        // items.
        adapterCalendarTabs.submitList(tabs) {
            changeTab(selectedTab)
        }
    }

    override fun onDestroyView() {
        // Removed before the view goes away, so no banner reload is queued for a view that no
        // longer exists.
        adsHandler.removeCallbacks(updateBannerRunnable)
        super.onDestroyView()
    }

    override fun updateTabsDate(date: String) {
        binding.tvCurrentObstetricDate.text = date
    }

    override fun setArticleEntries(entries: List<ArticleEntry>) {
        // Setting items hands the list to AsyncListDiffer, which diffs it with
        // weekInfoDiffUtilCallback and then updates the feed.
        contentAdapter.items = entries
    }

    companion object {
        private const val PERIOD_INFO_EXTRA = "PERIOD_INFO_EXTRA"
        private const val PREVIEW_URL_PLACEHOLDER = "https://api.weekly-media.example/media/weeks/ru/previews/%d.jpg"
        private const val VIDEO_WEEK_INFO_PLACEHOLDER = "https://api.weekly-media.example/media/weeks/ru/%d.mp4"
        private const val RELOAD_ADS_DELAY = 10_000

        /**
         * The only path shown that sets the period argument the periodInfo getter needs.
         */
        fun newInstance(periodInfo: PeriodInfo) = WeekInfoFragment().apply {
            arguments = Bundle().apply { putSerializable(PERIOD_INFO_EXTRA, periodInfo) }
        }
    }

}
