/*
 * Drives the calendar "today" screen, with a horizontal strip of period tabs above a vertical feed
 * list, both filled by a Moxy presenter through the CalendarTodayView callbacks. Clicks on the
 * toolbar, the baby banner and the feed items are passed back to presenter methods. A tab change
 * goes through changeTab, which waits for posted layout passes, asks the presenter to accept the
 * position, then marks the tab and scrolls to it. The toolbar date opens a mode dialog and is
 * deselected again when a "DISMISS_RESULT" result arrives.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.CalendarTabItem
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.data.model.calendar.CalendarFeed
import com.ralvidor.babyinside.databinding.FragmentCalendarTodayBinding
import com.ralvidor.babyinside.mvp.presenter.IPresenterSections
import com.ralvidor.babyinside.mvp.presenter.calendar.CalendarTodayPresenter
import com.ralvidor.babyinside.mvp.view.CalendarTodayView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.presentation.adapters.AdapterCalendarTodayTabs
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import moxy.ktx.moxyPresenter
import javax.inject.Inject

class CalendarTodayFragment : BaseMvpFragment<CalendarTodayPresenter, CalendarTodayView, FragmentCalendarTodayBinding>(R.layout.fragment_calendar_today), CalendarTodayView {

    /**
     * Both injected fields must be set before adapterCalendarFeeds is first read, because its lazy
     * initializer passes them into the adapter.
     */
    @Inject lateinit var adViewCreatorProvider: AdViewCreatorProvider
    @Inject lateinit var presenterSections: IPresenterSections

    override val presenter: CalendarTodayPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentCalendarTodayBinding by viewBinding<FragmentCalendarTodayBinding>(CreateMethod.BIND)

    /**
     * Built on first access in onViewCreated, and presenter.isDisableAdsPurchased is read only
     * then, at construction.
     */
    private val adapterCalendarFeeds by lazy {
        AdapterCalendarFeeds(
                presenterSections,
                adViewCreatorProvider,
                presenter.isDisableAdsPurchased,
                { presenter.onClickOpenEveryDayArticle(it) },
                { presenter.tryShowIntertitial(requireActivity(), it) },
                { presenter.onClickWeekInfo() },
                { presenter.onClickMyBaby() },
                { presenter.onClickSymptoms() },
                { presenter.onLoadNewFeedsPage() },
                { presenter.onClickMyBabyBirn() },
                { presenter.onCloseBabyBirn() },
                CalendarTodayRateAppListener(this),
                { presenter.openBabyInfo() })
    }
    private val adapterCalendarTabs by lazy { AdapterCalendarTodayTabs(CalendarTabClickListener(this)) }
    /**
     * One helper instance serves both attaching to the tab list and the smooth scroll in
     * changeTab.
     */
    private val tabsSnapHelper: GravitySnapHelper by lazy(TabsSnapHelperProvider)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivSettings.setOnClickListener { presenter.onClickConfirm() }
            ivDisableAds.setOnClickListener { presenter.onClickDisableAds(requireActivity()) }
            tvToolbarDate.setOnClickListener {
                // The selected state marks the date while the dialog is open and is cleared by the
                // result listener below.
                it.isSelected = true
                ChangeAppModeDialogFragment.newInstance().show(childFragmentManager, "ChangeAppModeDialogFragment")
            }
        }
        with(binding.rvCalendarTabs) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = adapterCalendarTabs
            tabsSnapHelper.attachToRecyclerView(this)
        }
        with(binding.rvCalendarFeeds) {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context)
            adapter = adapterCalendarFeeds
            addItemDecoration(LastItemMarginDecorator(this))
        }
        binding.rlBabyBirn.setOnClickListener { presenter.onClickMyBabyBirn() }
        // The callback receives the request key, and it is tied to viewLifecycleOwner, so it stops
        // when the view is destroyed.
        childFragmentManager.setFragmentResultListener("DISMISS_RESULT", viewLifecycleOwner) { res, _ ->
            when (res) {
                "DISMISS_RESULT" -> binding.tvToolbarDate.isSelected = false
            }
        }
    }

    /**
     * An empty list is ignored and the old tabs stay. When the shown selection differs, the
     * presenter hears of it first, and after the diff commits changeTab repeats the call. For
     * example, selectedIndex 3 and periodPosition 5 lead to a call with 5, then a second one
     * inside changeTab.
     */
    override fun setTabs(tabs: List<CalendarTabItem>, periodPosition: Int) {
        if (tabs.isEmpty())
            return
        val selectedPosition = adapterCalendarTabs.selectedIndex
        if (selectedPosition != periodPosition)
            presenter.onTabSelectedPosition(periodPosition)
        adapterCalendarTabs.submitList(tabs) { changeTab(periodPosition) }
    }

    override fun setCalendarFeeds(models: List<CalendarFeed>) = adapterCalendarFeeds.setItems(models)

    override fun updateWeekInfo(periodInfo: PeriodInfo, isViewed: Boolean) = adapterCalendarFeeds.updateWeekInfo(periodInfo, isViewed)

    override fun updateToolbarDate(date: String) {
        binding.tvToolbarDate.text = date
    }

    override fun updateTabsDate(date: String) {
        binding.tvCurrentObstetricDate.text = date
    }

    override fun updateDisableAdsIconVisibility(visible: Boolean) {
        binding.ivDisableAds.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun updateChangeModeSwitcher(active: Boolean) {
        binding.tvToolbarDate.apply {
            isClickable = active
            isEnabled = active
            // Zero tells setCompoundDrawablesRelativeWithIntrinsicBounds to draw nothing, so an
            // inactive switcher loses its end icon and cannot be clicked.
            val cont = if (active) R.drawable.selector_calendar_change_mode else EMPTY_DRAWABLE
            setCompoundDrawablesRelativeWithIntrinsicBounds(EMPTY_DRAWABLE, EMPTY_DRAWABLE, cont, EMPTY_DRAWABLE)
        }
    }

    override fun updateBabyBirnBannerVisibility(visible: Boolean) {
        binding.rlBabyBirn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EMPTY_DRAWABLE = 0
    }

    // Selects the tab once the view and the tabs list have been laid out
    fun changeTab(position: Int) {
        // A null view skips everything. The first post waits for the fragment view and the second
        // for the tab list, so the tab is marked and scrolled only after layout. The isAdded and
        // isDetached checks drop a post that runs after the fragment has left. The tab changes
        // only when the presenter returns true.
        view?.post {
            if (isAdded && !isDetached && presenter.onTabSelectedPosition(position))
                binding.rvCalendarTabs.post {
                    adapterCalendarTabs.selectedIndex = position
                    tabsSnapHelper.smoothScrollToPosition(position)
                }
        }
    }

}
