/*
 * Shows a month-by-month calendar of article entries with a tab strip of months above a scrolling
 * list that mixes in ads. The presenter supplies the tabs through setTabs and the entries through
 * setData, and a tab the user picks goes back to the presenter as its index. Scrolling of svInfo
 * is passed to the adapter's read listener, and the adapter's onPostsRead callback reports reads
 * to the presenter. The presenter may show an interstitial both when the view is created and on
 * back press.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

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
import com.ralvidor.babyinside.ui.adapters.AdapterADSArticle
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.view.ExtraSpaceLinearLayoutManager
import javax.inject.Inject
import kotlin.math.min
import moxy.ktx.moxyPresenter

class BabyCalendarFragment :
    BaseMvpFragment<BabyCalendarPresenter, BabyCalendarView, FragmentBabyCalendarBinding>(R.layout.fragment_baby_calendar),
    BabyCalendarView, BackButtonListener {

    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    override val presenter: BabyCalendarPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentBabyCalendarBinding by viewBinding(CreateMethod.BIND)

    /**
     * Built on first use, so presenter.isDisableAdsPurchased() is read once at that moment. A
     * later change in the purchase state does not reach an adapter that already exists.
     */
    private val adapterADSArticle: AdapterADSArticle by lazy {
        AdapterADSArticle(
            onAdLoaded = { },
            onPostsRead = { presenter.trackArticleRead() },
            isSearchable = false,
            disableAdsPurchased = presenter.isDisableAdsPurchased(),
            adViewCreatorProvider = adViewCreatorProvider
        )
    }

    override fun getAppbarTitle(): String = getString(R.string.baby_calendar_title)

    override fun getAppbarIcon(): Int? = R.drawable.ic_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)
            svInfo.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedScrollView, _, _, _, _ ->
                nestedScrollView.also { v ->
                    // Scrolling through at least 80% of the content counts as reading the article
                    val scrollRange = v.getChildAt(0).measuredHeight - v.measuredHeight
                    // For example, a 2000 px child in a 1000 px view gives a range of 1000, and
                    // scrollY 850 gives 85 percent. The result is capped at 100.
                    val scrolledPercent =
                        min(v.scrollY.toFloat() / scrollRange * 100, 100F)
                    if (scrolledPercent >= 80f) {
                        presenter.trackArticleRead()
                    }
                }
            })

            tlMonths.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Only the position is sent, so the presenter has to map the index back to its
                    // own month list.
                    presenter.selectTab((tab.position))
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // Each time this listener fires, the strip scrolls to the presenter's selected index
            // with no offset and without changing the selection.
            tlMonths.addListener {
                tlMonths.setScrollPosition(presenter.getTabSelectedPosition(), 0f, false)
            }

            rvArticleEntries.run {
                setHasFixedSize(true)
                // With a cache size of zero, off-screen rows are not kept bound and go back
                // through the adapter when they return.
                setItemViewCacheSize(0)
                isNestedScrollingEnabled = false
                layoutManager = ExtraSpaceLinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = adapterADSArticle
            }

            // Every scroll change of svInfo is forwarded to the adapter's read listener along with
            // the scroll view itself.
            svInfo.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                adapterADSArticle.articleReadScrollListener.onScrolled(svInfo)
            })

            presenter.tryShowIntertitial(requireActivity())
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.tryShowIntertitial(requireActivity())
        return false
    }

    override fun setTabs(tabs: List<String>, selectedTab: Int) {
        binding.run {
            // An empty list leaves the current tabs as they are, so a blank update never clears
            // the strip.
            if (tabs.isEmpty()) return
            tlMonths.removeAllTabs()
            for (i in tabs.indices) {
                // Adding a tab with the selected flag set fires the onTabSelected listener, so the
                // presenter gets selectTab for that index again.
                tlMonths.addTab(tlMonths.newTab().apply {
                    text = tabs[i]
                }, i == selectedTab)
            }
        }
    }

    override fun setData(entries: List<ArticleEntry>) {
        binding.run {
            // The commit callback forces a full rebind even when the diff finds no changes.
            adapterADSArticle.submitList(entries) {
                adapterADSArticle.notifyDataSetChanged()
            }
            // This jumps back to the top for each new data set.
            rvArticleEntries.scrollToPosition(0)
        }
    }

    companion object {
        fun newInstance(): BabyCalendarFragment = BabyCalendarFragment()
    }

}
