/*
 * Shows calendar advices as a divided vertical list under tabs, with a banner ad created in the
 * flBanner container. Tab presses go to the presenter by index, and the presenter sends titles
 * back through setTabs. The list adapter is built from an injected adapter presenter, so injection
 * must finish before onViewCreated first touches the adapter. The adapter is cleaned up each time
 * the view is destroyed, while the fragment keeps the same adapter instance.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentCalendarAdvicesBinding
import com.ralvidor.babyinside.mvp.presenter.PresenterAdapterAdvices
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdvices
import com.ralvidor.babyinside.mvp.view.AdvicesView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.ui.adapters.AdapterAdvices
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.view.DividerItemDecorator
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class CalendarAdvicesFragment : BaseMvpFragment<PresenterAdvices, AdvicesView, FragmentCalendarAdvicesBinding>(R.layout.fragment_calendar_advices),
    AdvicesView {

    /**
     * This is injected and read only in initAdsView, so it has to be set before onViewCreated
     * runs.
     */
    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    @Inject
    lateinit var presenterAdapterAdvices: PresenterAdapterAdvices

    override val presenter: PresenterAdvices by moxyPresenter {
        presenterProvider.get()
    }

    override val binding: FragmentCalendarAdvicesBinding by viewBinding()

    override fun getAppbarTitle(): String {
        return getString(R.string.title_calendar_advices)
    }

    /**
     * Lazy, so the injected presenterAdapterAdvices is read only on first use in onViewCreated,
     * after injection. A single instance lives as long as the fragment, across view recreations.
     */
    private val adapterAdvices by lazy { AdapterAdvices(presenterAdapterAdvices) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Adds a divider of width 1 in the light primary colour between rows.
            rvAdvices.addItemDecoration(
                DividerItemDecorator.Builder(requireContext())
                    .width(1f)
                    .color(rvAdvices.resources.getColor(R.color.colorPrimaryLight))
                    .build()
            )
            rvAdvices.layoutManager = LinearLayoutManager(rvAdvices.context)
            rvAdvices.adapter = adapterAdvices
            tlCalendarAdvices.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    presenter.onTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
            // Re-applies the presenter's selected index as the scroll position, without animation,
            // so the strip stays on the selected tab.
            tlCalendarAdvices.addListener {
                tlCalendarAdvices.setScrollPosition(presenter.tabSelectedPosition, 0f, false)
            }
            initAdsView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so its cleanup runs on every view teardown and not only
        // when the fragment itself goes away.
        adapterAdvices.cleanUp()
    }

    private fun initAdsView() {
        // Builds a banner-sized ad view creator and uses it to create the ad inside flBanner.
        val adViewCreator = adViewCreatorProvider.get()
            .setSize(AdViewSize.Banner)
            .build()
        binding.apply {
            adViewCreator.create(flBanner)
        }
    }

    override fun setTabs(titles: List<String>, selectedPosition: Int) = with(binding) {
        // An empty title list keeps the current tabs rather than clearing them.
        if (titles.isEmpty())
            return@with
        tlCalendarAdvices.removeAllTabs()
        repeat(titles.size) {
            val tab = tlCalendarAdvices.newTab()
            tab.text = titles[it]
            // The listener set in onViewCreated receives this selection, so
            // presenter.onTabSelected hears of selectedPosition whenever the tabs are rebuilt.
            tlCalendarAdvices.addTab(tab, it == selectedPosition)
        }
    }


}
