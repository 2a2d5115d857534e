/*
 * Shows the today calendar screen as a Moxy view: a settings button, a toolbar date, a tab strip
 * and a feed list, with user actions passed to PresenterCalendarToday. Dagger injection runs
 * inside providePresenter, so both presenters are set before Moxy binds the view and before the
 * lazy adapter reads them. onCreateView finds the views and wires the listeners, then calls
 * presenter.onViewCreated. The presenter then sends tabs, feeds, week info and the date back
 * through the CalendarTodayView methods, which need the lateinit views to be assigned already.
 */
package com.ralvidor.babyinside.ui.fragment.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.tabs.TabLayout
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.data.model.calendar.CalendarFeed
import com.ralvidor.babyinside.mvp.presenter.IPresenterSections
import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterCalendarToday
import com.ralvidor.babyinside.mvp.view.CalendarTodayView
import com.ralvidor.babyinside.ui.adapters.AdapterCalendarFeeds
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import com.ralvidor.babyinside.ui.view.TabLayoutObservable
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FragmentCalendarToday : FragmentBase(), View.OnClickListener, CalendarTodayView {

    /**
     * Dagger sets this field, and the generated presenter binder also writes the presenter that
     * Moxy keeps into it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PresenterCalendarToday

    @Inject
    lateinit var presenterSections: IPresenterSections

    // Injection happens here because Moxy asks for the presenter before onAttach
    @ProvidePresenter
    fun providePresenter(): PresenterCalendarToday {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    private lateinit var rvCalendarFeeds: RecyclerView
    private lateinit var tabLayout: TabLayoutObservable
    private lateinit var tvToolbarDate: AppCompatTextView

    /**
     * Built on first use in onCreateView, so isBreathTrainingAvailable is read only once. Each
     * listener passes the adapter event to the presenter, and the article position is dropped.
     */
    private val adapterCalendarFeeds by lazy {
        AdapterCalendarFeeds(
            sections = presenterSections,
            isShowRelaxTraining = presenter.isBreathTrainingAvailable(),
            articleClickListener = AdapterCalendarFeeds.ArticleClickListener { article, position ->
                presenter.onClickOpenEveryDayArticle(article)
            },
            trackListener = AdapterCalendarFeeds.TrackListener { position ->
                presenter.trackPageChangeListener(requireActivity(), position)
            },
            weekInfoClickListener = AdapterCalendarFeeds.WeekInfoClickListener {
                presenter.onClickWeekInfo()
            },
            myBabyClickListener = AdapterCalendarFeeds.MyBabyClickListener {
                presenter.onClickMyBaby()
            },
            newPageLoadListener = AdapterCalendarFeeds.NewPageLoadListener {
                presenter.onLoadNewFeedsPage()
            },
            rateAppListener = object : AdapterCalendarFeeds.RateAppListener {
                override fun onClickRate() {
                    presenter.onClickOpenRate()
                }

                override fun onClickCloseRate() {
                    presenter.onClickCloseRate()
                }

                override fun isUseDefaultTitle(): Boolean {
                    return presenter.isUseDefaultTitleForRate()
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_calendar_today_v2, container, false).apply {
            findViewById<View>(R.id.iv_settings).setOnClickListener(this@FragmentCalendarToday)
            tvToolbarDate = findViewById(R.id.tv_toolbar_date)

            tabLayout = findViewById<TabLayoutObservable>(R.id.tlCalendarToday).apply {
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        presenter.onTabSelectedPosition(tab.position)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                    override fun onTabReselected(tab: TabLayout.Tab) = Unit
                })
                // The TabLayoutObservable callback moves the indicator back to the presenter's
                // stored tab, with zero offset and without changing the selected text.
                addListener {
                    tabLayout.setScrollPosition(presenter.getTabSelectedPosition(), 0f, false)
                }
            }
            rvCalendarFeeds = findViewById<RecyclerView>(R.id.rvCalendarFeeds).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = adapterCalendarFeeds
            }
        }.also {
            // This runs after every lookup above, so the presenter's first view callbacks find
            // tabLayout, tvToolbarDate and the adapter ready.
            presenter.onViewCreated()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the settings icon is registered here; clicks on any other id are ignored.
            R.id.iv_settings -> presenter.onClickConfirm()
        }
    }

    override fun setTabs(titles: List<String>, periodPosition: Int) {
        // An empty list leaves the current tabs in place instead of clearing the strip.
        if (titles.isEmpty()) return
        tabLayout.removeAllTabs()
        for (i in titles.indices) {
            val tab = tabLayout.newTab().apply {
                text = titles[i]
            }
            // Only the tab at periodPosition is selected, which fires onTabSelected and reports
            // that position back to the presenter. For example, with three titles and
            // periodPosition 1, the second tab is selected; if periodPosition is out of range,
            // this call selects no tab.
            tabLayout.addTab(tab, i == periodPosition)
        }
    }

    override fun setCalendarFeeds(models: List<CalendarFeed>) {
        // The adapter is created lazily, so this call also builds it if onCreateView has not run
        // yet.
        adapterCalendarFeeds.setItems(models)
    }

    override fun updateWeekInfo(periodInfo: PeriodInfo, isViewed: Boolean) {
        adapterCalendarFeeds.updateWeekInfo(periodInfo, isViewed)
    }

    override fun updateToolbarDate(date: String) {
        tvToolbarDate.text = date
    }
}
