/*
 * Shows one day's article as a list of entries with banner ads, along with a strip of day tabs, a
 * next-article block and an app-rating prompt, using MVP. The presenter is obtained through
 * providePresenter, which runs Dagger injection. In onViewCreated it receives the day read from
 * the arguments, and it answers through setTabs, setArticleEntries and the visibility setters. Tab
 * picks go back to it by position. A main-thread handler rebuilds the banner every ten seconds
 * from onViewCreated until onDestroyView removes the callback.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.gms.ads.AdSize
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ArticleEntry
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterEveryDayArticle
import com.ralvidor.babyinside.mvp.view.EveryDayArticleView
import com.ralvidor.babyinside.platform.AdViewCreator
import com.ralvidor.babyinside.ui.adapters.AdapterADSArticle
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import com.ralvidor.babyinside.ui.view.ExtraSpaceLinearLayoutManager
import com.ralvidor.babyinside.ui.view.ITabLayoutListener
import com.ralvidor.babyinside.ui.view.TabLayoutObservable
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FragmentEveryDayArticle : FragmentBase(), EveryDayArticleView {

    companion object {
        /**
         * The day goes into the bundle under DAY_EXTRA, and the setArguments override copies it
         * into day as soon as the bundle is attached.
         */
        fun newInstance(day: Int): FragmentEveryDayArticle {
            return FragmentEveryDayArticle().apply {
                arguments = bundleOf(DAY_EXTRA to day)
            }
        }

        private const val DAY_EXTRA = "DAY_EXTRA"
        /**
         * The delay is in milliseconds, so the banner is rebuilt every ten seconds.
         */
        private const val UPDATE_BANNER_DELAY = 10000L
    }

    /**
     * The MVP library assigns this through the generated binder, which gets it from
     * providePresenter, and that call injects it with Dagger first.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: PresenterEveryDayArticle

    /**
     * The adapter is built lazily, so presenter is read only when initViews first uses the
     * adapter, not when the fragment is constructed. The two lambdas send ad-loaded and
     * article-read events to the presenter.
     */
    private val adapterADSArticle: AdapterADSArticle by lazy {
        AdapterADSArticle(
            { presenter.trackArticleAdsLoaded() },
            { presenter.trackArticleRead() },
            false,
            presenter.isBreathTrainingAvailable()
        )
    }

    private var tabsSelectedListener = TabsListener()
    private var listenerTabLayout = ListenerTabLayout()

    private var handler = Handler(Looper.getMainLooper())

    // Recreates the banner periodically while the view exists
    private val updateBannerRunnable = object : Runnable {
        // The runnable reposts itself on every run, even when view is null, so the loop stops only
        // when onDestroyView removes it.
        override fun run() {
            view?.let { initAdsView(it) }
            handler.postDelayed(this, UPDATE_BANNER_DELAY)
        }
    }

    private var day: Int = 0
    private lateinit var clNextArticleContainer: ConstraintLayout
    private lateinit var tvNextArticleTitle: TextView
    private lateinit var rlAppRating: RelativeLayout
    private lateinit var tlDays: TabLayoutObservable
    private lateinit var rvArticleEntries: RecyclerView
    private lateinit var cvArticle: CardView
    private lateinit var svContent: NestedScrollView

    @ProvidePresenter
    fun providePresenter(): PresenterEveryDayArticle {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    override fun getAppbarTitle(): String {
        return getString(R.string.every_day_article_title)
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            // A bundle without the key gives -1, and a null bundle leaves day at 0.
            day = it.getInt(DAY_EXTRA, -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_every_day_article, container, false)
            .also { view ->
                initViews(view)
                // This adds the first banner right away; the handler loop only replaces it later.
                initAdsView(view)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after initViews, so presenter callbacks such as setTabs find the lateinit
        // views already bound.
        presenter.onCreateView(requireActivity(), day)
        // The first rebuild comes ten seconds after the view is created.
        handler.postDelayed(updateBannerRunnable, UPDATE_BANNER_DELAY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, the runnable would keep posting after the view is gone and would keep
        // holding the fragment.
        handler.removeCallbacks(updateBannerRunnable)
    }

    private fun initViews(view: View) {
        clNextArticleContainer = view.findViewById(R.id.clNextArticleContainer)
        tvNextArticleTitle = view.findViewById(R.id.tvNextArticleTitle)
        rlAppRating = view.findViewById(R.id.rlAppRating)
        cvArticle = view.findViewById(R.id.cvArticle)
        tlDays = view.findViewById<TabLayoutObservable>(R.id.tlDays).apply {
            addOnTabSelectedListener(tabsSelectedListener)
            // The newly created listener replaces the one made at construction, so the field holds
            // the instance that is actually registered.
            addListener(ListenerTabLayout().also { listenerTabLayout = it })
        }
        rvArticleEntries = view.findViewById<RecyclerView>(R.id.rvArticleEntries).apply {
            setHasFixedSize(true)
            setItemViewCacheSize(0)
            // Nested scrolling is off because svContent does the scrolling; the list lays out
            // inside it.
            isNestedScrollingEnabled = false
            layoutManager = ExtraSpaceLinearLayoutManager(this@FragmentEveryDayArticle.context, RecyclerView.VERTICAL, false)
            adapter = adapterADSArticle
        }
        svContent = view.findViewById<NestedScrollView>(R.id.svContent).apply {
            // Each scroll change of the outer container is passed to the adapter's read listener,
            // which receives the scroll view itself.
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                adapterADSArticle.articleReadScrollListener.onScrolled(this)
            })
        }
        // The fragment is the click listener, and onClick sends each click to the presenter by
        // view id.
        view.findViewById<View>(R.id.tvRattingNow)
            .setOnClickListener(this)
        view.findViewById<View>(R.id.tvLatter)
            .setOnClickListener(this)
    }

    private fun initAdsView(view: View) {
        // Each call builds a new banner in flBanner, and the breath-training flag is passed on to
        // the creator.
        AdViewCreator(context)
            .setAdUnitId(getString(R.string.admob_today_banner_id_320_50))
            .setAdViewSize(AdSize.BANNER)
            .createAndAdd(view.findViewById(R.id.flBanner), presenter.isBreathTrainingAvailable())
    }

    override fun setTabs(tabsTitle: List<String>, selectedTab: Int) {
        // Old tabs are cleared first so repeated calls don't pile up. For titles A, B, C with
        // selectedTab 1, B is added as selected; an index outside the list selects none.
        tlDays.removeAllTabs()
        if (tabsTitle.isEmpty()) return
        tabsTitle.forEachIndexed { index, title ->
            val tab: TabLayout.Tab = tlDays.newTab().apply { text = title }
            tlDays.addTab(tab, index == selectedTab)
        }
    }

    override fun setArticleEntries(entries: List<ArticleEntry>) {
        adapterADSArticle.articleEntries = entries
        // New entries replace the old ones and the list jumps back to the top.
        rvArticleEntries.scrollToPosition(0)
    }

    override fun setNewArticleTitle(title: String) {
        tvNextArticleTitle.text = title
    }

    override fun changeNewArticleVisibility(visible: Boolean) {
        // The next-article block and the article card are never both shown: one is visible and the
        // other gone.
        clNextArticleContainer.visibility = if (visible) View.VISIBLE else View.GONE
        cvArticle.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun updateChangeAppRatingVisibility(visible: Boolean) {
        rlAppRating.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Any other id gets only the base handling.
        if (v.id == R.id.tvRattingNow) presenter.onClickRattingNow()
        else if (v.id == R.id.tvLatter) presenter.onClickRatingDismiss()
    }

    private inner class TabsListener() : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabSelected(tab: TabLayout.Tab) {
            presenter.onTabSelected(tab.position)
        }
    }

    private inner class ListenerTabLayout : ITabLayoutListener {
        override fun onLayout() {
            // After each layout pass, this scrolls the tab strip back to the selected tab without
            // animation.
            tlDays.setScrollPosition(tlDays.selectedTabPosition, 0f, false)
        }
    }
}
