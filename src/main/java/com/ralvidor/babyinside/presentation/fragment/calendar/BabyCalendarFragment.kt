/*
 * Shows a month-by-month baby calendar: a tab strip of months above a list of articles with ads,
 * inside a scrolling container. The presenter pushes tab titles through setTabs and entries
 * through setData. Tab selections, scroll progress and back presses go back to it as selectTab,
 * article-read tracking and interstitial attempts. The ads adapter is created lazily on first use
 * in onViewCreated, so the injected ad provider must be set by then.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ArticleEntry
import com.ralvidor.babyinside.databinding.FragmentBabyCalendarBinding
import com.ralvidor.babyinside.mvp.presenter.calendar.BabyCalendarPresenter
import com.ralvidor.babyinside.mvp.view.BabyCalendarView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.presentation.adapters.AdapterADSArticle
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.ExtraSpaceLinearLayoutManager
import javax.inject.Inject
import kotlin.math.min
import moxy.ktx.moxyPresenter

class BabyCalendarFragment :
    BaseMvpFragment<BabyCalendarPresenter, BabyCalendarView, FragmentBabyCalendarBinding>(
        R.layout.fragment_baby_calendar
    ), BabyCalendarView, BackButtonListener {

    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    companion object {
        fun newInstance() = BabyCalendarFragment()
    }

    /**
     * Built on first access in onViewCreated; the purchase flag is read once here and kept for the
     * adapter's whole life.
     */
    private val adapterADSArticle by lazy {
        AdapterADSArticle(
            Runnable { },
            { presenter.trackArticleRead() },
            false,
            presenter.isDisableAdsPurchased(),
            adViewCreatorProvider
        )
    }

    override val presenter by moxyPresenter {  presenterProvider.get() }
    override val binding by viewBinding<FragmentBabyCalendarBinding>(CreateMethod.BIND)
    override val appbarTitle: String get() = getString(R.string.baby_calendar_title)
    override val appbarIcon = R.drawable.ic_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        svInfo.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            val y: Float = (v.scrollY / (v.getChildAt(0).measuredHeight - v.measuredHeight).toFloat()) * 100
            if (min(y, 100f) >= 80f) {
                presenter.trackArticleRead()
            }
        })

        tlMonths.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.selectTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Each time this callback runs, the strip is scrolled back to the presenter's remembered
        // tab without animation.
        tlMonths.addListener {
            tlMonths.setScrollPosition(presenter.tabSelectedPosition, 0f, false)
        }

        rvArticleEntries.setHasFixedSize(true)
        // With no off-screen views cached and nested scrolling off, the list scrolls as part of
        // svInfo.
        rvArticleEntries.setItemViewCacheSize(0)
        rvArticleEntries.isNestedScrollingEnabled = false
        rvArticleEntries.layoutManager =
            ExtraSpaceLinearLayoutManager(rvArticleEntries.context, RecyclerView.VERTICAL, false)
        rvArticleEntries.adapter = adapterADSArticle
        svInfo.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            adapterADSArticle.articleReadScrollListener.onScrolled(svInfo)
        })

        // Also called from onBackPressed, so an interstitial may be attempted on entry and on
        // leaving.
        presenter.tryShowIntertitial(requireActivity())
    }

    override fun onBackPressed(): Boolean {
        presenter.tryShowIntertitial(requireActivity())
        return false
    }

    override fun setTabs(tabs: List<String>, selectedTab: Int) = with(binding) {
        // An empty list keeps the tabs already shown.
        if (tabs.isEmpty()) return@with

        tlMonths.removeAllTabs()

        // Adding the tab whose index equals selectedTab selects it, which fires onTabSelected and
        // sends that index to the presenter; if no index matches, no tab is selected.
        for (i in 0 until tabs.size) {
            tlMonths.newTab().also {
                it.text = tabs[i]
            }.let { tab ->
                tlMonths.addTab(tab, i == selectedTab)
            }
        }
    }

    override fun setData(entries: List<ArticleEntry>) = with(binding) {
        // After the diff is committed the whole list is rebound anyway.
        adapterADSArticle.submitList(entries) {
            adapterADSArticle.notifyDataSetChanged()
        }
        rvArticleEntries.scrollToPosition(0)
    }
}
