/*
 * Shows a daily article screen made of a tab row of days, a scrolling list of article blocks and a
 * banner slot that is rebuilt on a timer. A Moxy presenter drives it. The view reports tab
 * choices, clicks, back presses and reading progress to the presenter, and the presenter sends
 * back tab titles through setTabs and content blocks through showArticleContent. onViewCreated
 * attaches listeners, the adapter and the timer before it calls presenter.onViewCreated. The timer
 * lives in compositeDisposable, which is cleared when the view is destroyed.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentEveryDayArticleV2Binding
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterEveryDayArticle
import com.ralvidor.babyinside.mvp.view.EveryDayArticleView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.presentation.adapters.articleBannerDelegate
import com.ralvidor.babyinside.presentation.adapters.articleComingSoonDelegate
import com.ralvidor.babyinside.presentation.adapters.articleHeaderDelegate
import com.ralvidor.babyinside.presentation.adapters.articleLinebreakDelegate
import com.ralvidor.babyinside.presentation.adapters.articleLoadingDelegate
import com.ralvidor.babyinside.presentation.adapters.articleQuestionToPostDelegate
import com.ralvidor.babyinside.presentation.adapters.articleRateAppDelegate
import com.ralvidor.babyinside.presentation.adapters.articleTextDelegate
import com.ralvidor.babyinside.presentation.adapters.dailyArticleDiffUtilCallback
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.ExtraSpaceLinearLayoutManager
import com.ralvidor.babyinside.presentation.view.TabLayoutObservable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class EveryDayArticleFragment : BaseMvpFragment<PresenterEveryDayArticle, EveryDayArticleView, FragmentEveryDayArticleV2Binding>(R.layout.fragment_every_day_article_v2), EveryDayArticleView, BackButtonListener {

    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    override val appbarTitle: String
        get() = getString(R.string.every_day_article_title)

    override val binding: FragmentEveryDayArticleV2Binding by viewBinding(CreateMethod.BIND)

    /**
     * moxyPresenter keeps one presenter for this screen across view recreation; the instance comes
     * from the base class's presenterProvider, cast to this screen's presenter type.
     */
    override val presenter by moxyPresenter { presenterProvider.get() as PresenterEveryDayArticle }

    /**
     * The adapter is built on first use, so adViewCreatorProvider and presenter are read then, not
     * while the fragment is constructed. LazyThreadSafetyMode.NONE means no locking.
     */
    private val contentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AsyncListDifferDelegationAdapter(
                dailyArticleDiffUtilCallback(),
                articleHeaderDelegate(),
                articleTextDelegate(),
                articleLinebreakDelegate(),
                articleBannerDelegate(adViewCreatorProvider) {},
                articleRateAppDelegate(presenter::onClickRattingNow, presenter::onClickRatingDismiss),
                articleLoadingDelegate(),
                articleComingSoonDelegate(),
                articleQuestionToPostDelegate(::onPostClicked, ::onClosePostClicked)
        )
    }

    /**
     * clear() is used rather than dispose(), so the same container can take a new timer when the
     * view is created again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabLayout()
        initRecyclerView()
        initUpdateBannerTimer()
        // The value is -1 only when there is no arguments bundle at all; a bundle without the key
        // would give 0.
        presenter.onViewCreated(requireActivity(), arguments?.getInt(DAY_EXTRA) ?: -1)
    }

    override fun onDestroyView() {
        // The timer is cleared before super, so no further tick reaches loadAdBanner, which reads
        // binding.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    private fun initUpdateBannerTimer() {
        // The initial delay is 0, so ticks come at 0 s, 10 s, 20 s and so on, each building a new
        // banner. An error is printed and ends the stream.
        compositeDisposable.add(
                Observable
                        .interval(0, UPDATE_BANNER_DELAY, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ loadAdBanner() }, { it.printStackTrace() }))
    }

    private fun initRecyclerView(): RecyclerView {
        return binding.rvContent.apply {
            layoutManager = ExtraSpaceLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = contentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val offset = recyclerView.computeVerticalScrollOffset()
                    val extent = recyclerView.computeVerticalScrollExtent()
                    val range = recyclerView.computeVerticalScrollRange()

                    // The article counts as read once 80% of it has been scrolled through
                    val percent = (100.0f * offset / (range - extent)).coerceAtMost(100.0f)
                    if (percent >= 80.0f) {
                        // Removing the listener inside its own callback makes trackArticleRead
                        // fire once for this view.
                        recyclerView.removeOnScrollListener(this)
                        presenter.trackArticleRead()
                    }
                }
            })
        }
    }

    private fun initTabLayout(): TabLayoutObservable =
        with(binding) {
            tlDays.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Only selection is forwarded; unselect and reselect are ignored.
                    presenter.onTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            // Whenever tlDays calls this listener, the strip scrolls so the indicator rests on the
            // selected tab with zero offset, and the selected-text state is left unchanged.
            tlDays.addListener { tlDays.setScrollPosition(tlDays.selectedTabPosition, 0f, false) }
            tlDays
        }

    private fun loadAdBanner() {
        // Each timer tick builds a fresh Banner-size ad view and hands it flBanner as its
        // container.
        val adView = adViewCreatorProvider.get()
                .setSize(AdViewSize.Banner)
                .build()

        adView.create(binding.flBanner)
    }

    override fun setTabs(tabsTitle: List<String>, selectedTab: Int) = with(binding) {
        // Old tabs are dropped first, so repeated calls don't stack. With five titles and
        // selectedTab 2, only the third tab is added as selected; an out-of-range index flags
        // none.
        tlDays.removeAllTabs()
        tabsTitle.forEachIndexed { index, title ->
            val tab = tlDays.newTab()
            tab.text = title
            tlDays.addTab(tab, selectedTab == index)
        }
    }

    override fun showArticleContent(content: List<PageContentUi>) {
        // AsyncListDifferDelegationAdapter diffs the new list against the old one with
        // dailyArticleDiffUtilCallback off the main thread, then applies only the changed rows.
        contentAdapter.items = content
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed(requireActivity())
        // This always returns false after handing the back press to the presenter.
        return false
    }

    private fun onPostClicked() {
        presenter.onClickToPostsQuestion()
        // The result goes to the activity's fragment manager under "select_bottom_item", carrying
        // R.id.action_posts. If the fragment has no activity, only the presenter call happens.
        activity?.supportFragmentManager?.setFragmentResult("select_bottom_item", bundleOf(
                "selected_item_id" to R.id.action_posts
        ))
    }

    private fun onClosePostClicked() {
        presenter.onClickClosePostsQuestion()
    }

    companion object {
        private const val DAY_EXTRA = "DAY_EXTRA"
        /**
         * This is the timer period, in seconds.
         */
        private const val UPDATE_BANNER_DELAY = 10L

        /**
         * The day is stored under DAY_EXTRA, which onViewCreated reads back.
         */
        fun newInstance(day: Int) = EveryDayArticleFragment().apply {
            arguments = bundleOf(DAY_EXTRA to day)
        }
    }
}
