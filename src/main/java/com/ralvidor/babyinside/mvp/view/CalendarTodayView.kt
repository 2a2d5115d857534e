/*
 * Contract for the calendar today screen. It covers tabs with a period position, toolbar and tab
 * dates, week info with a viewed flag, feed items, and toggles for a banner, an icon and a mode
 * switcher.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.CalendarTabItem
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.data.model.calendar.CalendarFeed
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Applies OneExecution to every method, so each call reaches a view once and is not replayed on
 * later attaches.
 */
@OneExecution
interface CalendarTodayView : MvpView {
    fun setTabs(titles: List<CalendarTabItem>, periodPosition: Int)
    fun updateToolbarDate(date: String)
    fun updateTabsDate(date: String)
    fun updateWeekInfo(periodInfo: PeriodInfo, isViewed: Boolean)
    fun setCalendarFeeds(articles: List<CalendarFeed>)
    fun updateBabyBirnBannerVisibility(visible: Boolean)
    fun updateDisableAdsIconVisibility(visible: Boolean)
    fun updateChangeModeSwitcher(active: Boolean)
}
