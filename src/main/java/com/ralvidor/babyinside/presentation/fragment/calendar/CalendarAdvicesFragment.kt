/*
 * Shows advice entries under tabs and places a banner ad into flBanner. Tab taps go to
 * presenter.onTabSelected, and the presenter sends the titles back through setTabs. The list is
 * drawn by AdapterAdvices, which is given the injected PresenterAdapterAdvices rather than this
 * fragment's presenter. The adapter lives as long as the fragment, so cleanUp runs on every
 * onDestroyView.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.FragmentCalendarAdvicesBinding
import com.ralvidor.babyinside.mvp.presenter.PresenterAdapterAdvices
import com.ralvidor.babyinside.mvp.presenter.settings.PresenterAdvices
import com.ralvidor.babyinside.mvp.view.AdvicesView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.presentation.adapters.AdapterAdvices
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.view.DividerItemDecorator
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class CalendarAdvicesFragment:
    BaseMvpFragment<PresenterAdvices, AdvicesView, FragmentCalendarAdvicesBinding>(R.layout.fragment_calendar_advices), AdvicesView {

    override val appbarTitle: String
        get() = getString(R.string.title_calendar_advices)

    override val presenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentCalendarAdvicesBinding by viewBinding(CreateMethod.BIND)

    @Inject
    lateinit var adViewCreatorProvider: AdViewCreatorProvider

    @Inject
    lateinit var presenterAdapterAdvices: PresenterAdapterAdvices

    /**
     * Lazy so the adapter is only built on first use in onViewCreated, after field injection;
     * reading it while presenterAdapterAdvices is still unset throws
     * UninitializedPropertyAccessException.
     */
    private val adapterAdvices by lazy { AdapterAdvices(presenterAdapterAdvices) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding {
            rvAdvices.apply {
                // Draws a divider of width 1f in colorPrimaryLight between rows.
                addItemDecoration(
                    DividerItemDecorator.Builder(requireContext())
                        .width(1f)
                        .color(resources.getColor(R.color.colorPrimaryLight))
                        .build()
                )
                layoutManager = LinearLayoutManager(context)
                adapter = adapterAdvices
            }

            tlCalendarAdvices.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabSelected(tab: TabLayout.Tab) {
                    presenter.onTabSelected(tab.position)
                }
            })

            tlCalendarAdvices.addListener {
                // Reapplies the presenter's stored position to the indicator only;
                // setScrollPosition selects no tab, so onTabSelected does not fire from here.
                tlCalendarAdvices.setScrollPosition(presenter.tabSelectedPosition, 0f, false)
            }

            initAdsView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is cleaned up here, and the same instance is reused
        // if the fragment builds a new view.
        adapterAdvices.cleanUp()
    }

    /**
     * Runs inside onViewCreated's viewBinding block, so a new ad view is created into flBanner
     * each time a view is built.
     */
    private fun initAdsView() = viewBinding{
        adViewCreatorProvider
            .get()
            .setSize(AdViewSize.Banner)
            .build()
            .create(flBanner)
    }

    override fun setTabs(titles: List<String>, selectedPosition: Int) {
        viewBinding {
            // Empty titles keep whatever tabs already exist.
            if (titles.isEmpty()) return@viewBinding

            tlCalendarAdvices.removeAllTabs()
            titles.indices.forEach { i ->
                val tab = tlCalendarAdvices.newTab()
                tab.text = titles[i]
                // Adding a tab as selected dispatches onTabSelected. For example, selectedPosition
                // 2 with three titles calls presenter.onTabSelected(2), while a position outside
                // titles.indices adds every tab unselected.
                tlCalendarAdvices.addTab(tab, i == selectedPosition)
            }
        }
    }
}
