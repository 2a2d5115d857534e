/*
 * Shows one day's article screen: a tab strip of days, a list of article entries with ads, a
 * bottom banner and an app-rating panel, all filled in by the presenter through the view methods.
 * The fragment sends tab selections, rating clicks, post-question clicks, ad loads and read events
 * back to the presenter. The day comes from the arguments, which are set before the view exists,
 * and is passed to the presenter once the views and first banner are ready. A self-reposting
 * runnable rebuilds the banner every ten seconds from view creation until the view is destroyed.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ArticleEntry
import com.ralvidor.babyinside.databinding.FragmentEveryDayArticleBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterEveryDayArticle
import com.ralvidor.babyinside.mvp.view.EveryDayArticleView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.ui.adapters.AdapterADSArticle
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.view.ExtraSpaceLinearLayoutManager
import com.ralvidor.babyinside.ui.view.ITabLayoutListener
import moxy.ktx.moxyPresenter
import javax.inject.Inject

class EveryDayArticleFragment :
    BaseMvpFragment<PresenterEveryDayArticle, EveryDayArticleView, FragmentEveryDayArticleBinding>(
        R.layout.fragment_every_day_article
    ), EveryDayArticleView, BackButtonListener {

    /**
     * Stays 0 when no arguments are set, and becomes -1 when the arguments lack DAY_EXTRA.
     */
    private var day: Int = 0

    override val presenter: PresenterEveryDayArticle by moxyPresenter { presenterProvider.get() }

    override val binding by viewBinding<FragmentEveryDayArticleBinding>(CreateMethod.BIND)

    /**
     * Built lazily on first use in initViews, when the lateinit adViewCreatorProvider has been
     * injected; an earlier access would throw. The ads-purchased flag is read only once, at
     * creation.
     */
    private val adapterADSArticle: AdapterADSArticle by lazy {
        AdapterADSArticle(
            onLoadAdsListener = { presenter.trackArticleAdsLoaded() },
            onReadListener = { presenter.trackArticleRead() },
            showMoreBtnVisibility = false,
            disableAdsPurchased = presenter.isDisableAdsPurchased(),
            adViewCreatorProvider
        ).apply {
            // After telling the presenter, posts a fragment result on the activity's fragment
            // manager that carries the posts menu id, for any listener on that key.
            setOpenPostsClickListener {
                presenter.onClickToPostsQuestion()
                activity?.supportFragmentManager?.setFragmentResult(
                    "select_bottom_item",
                    bundleOf("selected_item_id" to R.id.action_posts)
                )
            }
            setClosePostsClickListener {
                presenter.onClickClosePostsQuestion()
            }
        }
    }

    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    private var tabsSelectedListener = TabsListener()
    private var listenerTabLayout: ListenerTabLayout = ListenerTabLayout()

    private var handler = Handler(Looper.getMainLooper())
    /**
     * Rebuilds the banner and then schedules itself again, so it repeats every UPDATE_BANNER_DELAY
     * until removed.
     */
    private val updateBannerRunnable = object : Runnable {
        override fun run() {
            initAdsView()
            handler.postDelayed(this, UPDATE_BANNER_DELAY)
        }
    }

    override fun getAppbarTitle(): String = getString(R.string.every_day_article_title)

    /**
     * Overridden so day is read each time arguments are assigned, including from newInstance.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            day = args.getInt(DAY_EXTRA, -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initAdsView()
        presenter.onCreateView(requireActivity(), day)
        // The first scheduled refresh comes one delay after the initial banner built above.
        handler.postDelayed(updateBannerRunnable, UPDATE_BANNER_DELAY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the self-reposting loop; otherwise the runnable would keep using binding after the
        // view is gone.
        handler.removeCallbacks(updateBannerRunnable)
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed(requireActivity())
        return false
    }

    /**
     * Only the two rating-panel buttons get presenter calls here; other ids go only to the base
     * class.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tvRattingNow) {
            presenter.onClickRattingNow()
        } else if (v.id == R.id.tvLatter) {
            presenter.onClickRatingDismiss()
        }
    }

    private fun initViews() {
        binding.rlAppRating.run {
            tvRattingNow.setOnClickListener(this@EveryDayArticleFragment)
            tvLatter.setOnClickListener(this@EveryDayArticleFragment)
        }

        binding.tlDays.run {
            addOnTabSelectedListener(tabsSelectedListener)
            // Replaces the field's initial instance with a new one that is registered on the tab
            // layout.
            listenerTabLayout = ListenerTabLayout().also { addListener(it) }
        }

        binding.rvArticleEntries.run {
            setHasFixedSize(true)
            setItemViewCacheSize(0)
            isNestedScrollingEnabled = false
            layoutManager =
                ExtraSpaceLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = adapterADSArticle
        }

        // Read tracking is fed from svContent's scroll changes, not from the RecyclerView's own
        // scrolling.
        binding.svContent.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            adapterADSArticle.articleReadScrollListener.onScrolled(binding.svContent)
        }
    }

    /**
     * Each call builds a new banner creator and creates a view in flBanner.
     */
    private fun initAdsView() {
        adViewCreatorProvider.get()
            .setSize(AdViewSize.Banner)
            .build().create(binding.flBanner)
    }

    /**
     * Clears the tabs and rebuilds them. For titles ["1","2","3"] and selectedTab 1, only the
     * second tab is added as selected; that selection goes through TabsListener to the presenter.
     * Empty titles leave the strip empty.
     */
    override fun setTabs(tabsTitle: List<String>, selectedTab: Int) {
        binding.tlDays.removeAllTabs()
        if (tabsTitle.isEmpty()) return

        for (i in tabsTitle.indices) {
            val tab = binding.tlDays.newTab()
            tab.text = tabsTitle[i]
            binding.tlDays.addTab(tab, i == selectedTab)
        }
    }

    override fun setArticleEntries(entries: List<ArticleEntry>) {
        adapterADSArticle.submitList(entries)
        // Shows the new entries from the top rather than at the previous scroll offset.
        binding.rvArticleEntries.scrollToPosition(0)
    }

    override fun setNewArticleTitle(title: String) {
        binding.tvNextArticleTitle.text = title
    }

    override fun changeNewArticleVisibility(visible: Boolean) {
        binding.clNextArticleContainer.isVisible = visible
        // The next-article container and the content scroll view are never visible together.
        binding.svContent.isVisible = visible.not()
    }

    override fun updateChangeAppRatingVisibility(visible: Boolean) {
        binding.rlAppRating.root.isVisible = visible
    }

    private inner class TabsListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            presenter.onTabSelected(tab.position)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabUnselected(tab: TabLayout.Tab) {}
    }

    private inner class ListenerTabLayout : ITabLayoutListener {
        override fun onLayout() {
            // Scrolls the strip so the selected tab is in view, with zero offset and without
            // changing the selected text state.
            binding.tlDays.setScrollPosition(binding.tlDays.selectedTabPosition, 0f, false)
        }
    }

    companion object {
        private const val DAY_EXTRA = "DAY_EXTRA"
        /**
         * Ten seconds, in milliseconds.
         */
        private const val UPDATE_BANNER_DELAY = 10_000L

        /**
         * Assigning arguments here goes through the setArguments override, which stores the day.
         */
        fun newInstance(day: Int): EveryDayArticleFragment {
            return EveryDayArticleFragment().apply {
                arguments = bundleOf(DAY_EXTRA to day)
            }
        }
    }
}
