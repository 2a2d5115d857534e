/*
 * Shows one week's information screen: a horizontal row of week tabs that snaps to centre, a list
 * of articles mixed with ads, an app-rating prompt, a feedback link and a banner that keeps
 * reloading. Clicks, tab choices, scroll events and ad events go to the presenter, which fills the
 * views by calling back setTabs, setArticleEntries and updateChangeAppRatingVisibility. The
 * PeriodInfo stored by newInstance is read from the arguments once the view exists and handed to
 * loadTitle. Banner reloads run on a main-thread handler; onStart and initAdsView schedule them
 * and onStop cancels them.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.danikula.videocache.HttpProxyCacheServer
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ArticleEntry
import com.ralvidor.babyinside.data.model.CalendarTabItem
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.databinding.FragmentWeekInfoBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterWeekInfo
import com.ralvidor.babyinside.mvp.view.WeekInfoView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.ui.adapters.AdapterADSArticle
import com.ralvidor.babyinside.ui.adapters.AdapterCalendarTodayTabs
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator
import com.ralvidor.babyinside.ui.view.ExtraSpaceLinearLayoutManager
import java.util.Locale
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Implements WeekInfoView so the presenter can push data in, and BackButtonListener so the host
 * can route back presses here.
 */
class WeekInfoFragment : BaseMvpFragment<PresenterWeekInfo, WeekInfoView, FragmentWeekInfoBinding>(R.layout.fragment_week_info),
    WeekInfoView,
    BackButtonListener {

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    @Inject
    lateinit var proxyCacheServer: HttpProxyCacheServer

    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    /**
     * Built through moxyPresenter from the injected provider, so the presenter and its state, such
     * as tabSelectedPosition, follow Moxy's lifecycle rather than the view's.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentWeekInfoBinding by viewBinding(CreateMethod.BIND)

    private val adapterCalendarTabs by lazy {
        // Selects by the tab's week value, not its adapter position; changeTab then uses that
        // value as both the selected index and the scroll position.
        AdapterCalendarTodayTabs { tab, _ ->
            changeTab(tab.week)
        }
    }

    private val adapterADSArticle by lazy {
        // The runnables report ad loads and article reads to the presenter; the ads-disabled flag
        // is read once, when the adapter is first accessed.
        AdapterADSArticle(
            Runnable {
                presenter.trackAdLoaded()
            },
            Runnable {
                presenter.trackArticleRead()
            },
            false,
            presenter.isDisableAdsPurchased(),
            adViewCreatorProvider
        )
    }

    private val tabsSnapHelper by lazy {
        GravitySnapHelper(Gravity.CENTER)
    }

    /**
     * Read from the arguments on every access; it throws if the fragment was not created through
     * newInstance.
     */
    private val periodInfo: PeriodInfo
        get() = requireArguments().getSerializable(PERIOD_INFO_EXTRA) as PeriodInfo

    /**
     * Turns the 0-based selected tab into a 1-based number (tab 0 gives 1), formats it with
     * Locale.US so the digits stay ASCII, then routes the address through the caching proxy.
     */
    private val videoUrl: String
        get() = proxyCacheServer.getProxyUrl(
            String.format(
                Locale.US,
                VIDEO_WEEK_INFO_PLACEHOLDER, presenter.tabSelectedPosition + 1
            )
        )

    /**
     * Bound to the main looper so the banner reload runs on the UI thread.
     */
    private val adsHandler = Handler(Looper.getMainLooper())

    // Reloads the banner while the view is still attached
    private val updateBannerRunnable = Runnable {
        view?.let { initAdsView(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is the click listener for these views; onClick tells them apart by view id.
        binding.rlAppRating.tvRattingNow.setOnClickListener(this)
        binding.rlAppRating.tvLatter.setOnClickListener(this)
        binding.tvGoToFeedback.setOnClickListener(this)

        binding.rvTabs.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvTabs.adapter = adapterCalendarTabs
        tabsSnapHelper.attachToRecyclerView(binding.rvTabs)

        // The URL is computed at click time, so the player gets the video of whichever tab is
        // selected then.
        adapterADSArticle.videoClickListener = {
            presenter.trackArticleVideoClick()
            calendarNavigator.navigateToVideoPlayer(videoUrl)
        }

        with(binding.rvArticles) {
            setHasFixedSize(true)
            setItemViewCacheSize(0)
            // The list sits inside the svInfo scroll view, which does the scrolling, so the list's
            // own nested scrolling is off.
            isNestedScrollingEnabled = false
            layoutManager = ExtraSpaceLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterADSArticle
        }
        // Each scroll change of the outer view is passed, with the scroll view, to the adapter's
        // articleReadScrollListener.
        binding.svInfo.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            adapterADSArticle.articleReadScrollListener.onScrolled(binding.svInfo)
        })
        // Creates the first banner and schedules the first reload.
        initAdsView(view)

        presenter.loadTitle(requireActivity(), periodInfo)
    }

    override fun onStart() {
        super.onStart()
        // Removing before posting keeps a restart from leaving two reloads pending.
        adsHandler.removeCallbacks(updateBannerRunnable)
        adsHandler.postDelayed(updateBannerRunnable, RELOAD_ADS_DELAY.toLong())
    }

    override fun onStop() {
        adsHandler.removeCallbacks(updateBannerRunnable)
        super.onStop()
    }

    override fun onBackPressed(): Boolean {
        presenter.backPressed(requireActivity())
        // Always returns false after the presenter has handled the back press.
        return false
    }

    override fun onClick(v: View) {
        // The base handling runs first; ids not matched below are ignored.
        super.onClick(v)
        when (v.id) {
            R.id.tvRattingNow -> {
                presenter.onClickRatingNow()
            }
            R.id.tvLatter -> {
                presenter.onClickRatingDismiss()
            }
            R.id.tvGoToFeedback -> {
                presenter.onClickGoToFeedback()
            }
        }
    }

    override fun getAppbarTitle(): String {
        return requireContext().getString(R.string.calendar_today_current_week_feed_placeholder)
    }

    private fun initAdsView(view: View) {
        // Each call builds a Banner-sized ad and creates it in the flBanner container, so every
        // reload makes a fresh banner.
        adViewCreatorProvider.get()
            .setSize(AdViewSize.Banner)
            .build()
            .create(view.findViewById(R.id.flBanner))
        // Schedules the next reload every 10000 ms from each call, so the banner keeps refreshing;
        // the runnable only re-runs while view is non-null, and pending callbacks are removed
        // before rescheduling and when the fragment stops.
        adsHandler.removeCallbacks(updateBannerRunnable)
        adsHandler.postDelayed(updateBannerRunnable, RELOAD_ADS_DELAY.toLong())
    }

    internal fun changeTab(position: Int) {
        // The UI changes only when the presenter accepts the position. The post runs after the
        // RecyclerView's pending layout, so the highlight and the centre snap scroll act on
        // laid-out items.
        if (presenter.onTabSelectedPosition(position)) {
            binding.rvTabs.post {
                adapterCalendarTabs.selectedIndex = position
                tabsSnapHelper.smoothScrollToPosition(position)
            }
        }
    }

    override fun setTabs(tabs: List<CalendarTabItem>, selectedTab: Int) {
        // An empty list is ignored, so the adapter keeps its previous tabs.
        if (tabs.isEmpty()) return
        // Example: the adapter is on 3 and selectedTab is 5, so the presenter is told 5; after the
        // list is committed, changeTab(5) asks again and moves the highlight only if that returns
        // true.
        if (adapterCalendarTabs.selectedIndex != selectedTab) presenter.onTabSelectedPosition(selectedTab)
        adapterCalendarTabs.submitList(tabs) {
            changeTab(selectedTab)
        }
    }

    override fun setArticleEntries(entries: List<ArticleEntry>) = with(binding) {
        adapterADSArticle.submitList(entries)
        // A new list starts at its top rather than at the previous week's scroll position.
        rvArticles.scrollToPosition(0)
    }

    override fun updateChangeAppRatingVisibility(visible: Boolean) = with(binding) {
        // GONE rather than INVISIBLE, so the hidden prompt takes no space.
        rlAppRating.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {

        private const val PERIOD_INFO_EXTRA = "PERIOD_INFO_EXTRA"
        private const val VIDEO_WEEK_INFO_PLACEHOLDER = "https://api.weekvideos.example/media/weeks/ru/%d.mp4"
        /**
         * Delay in milliseconds, used by both onStart and initAdsView.
         */
        private const val RELOAD_ADS_DELAY = 10000

        /**
         * Stores the PeriodInfo as a Serializable under PERIOD_INFO_EXTRA, where periodInfo reads
         * it back.
         */
        fun newInstance(periodInfo: PeriodInfo) = WeekInfoFragment().apply {
            arguments = Bundle().apply {
                putSerializable(PERIOD_INFO_EXTRA, periodInfo)
            }
        }

    }
}
