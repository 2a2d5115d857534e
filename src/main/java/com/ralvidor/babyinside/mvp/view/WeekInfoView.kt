/*
 * Declares what a presenter can ask the week screen to do: show week tabs, refresh the tabs' date
 * text, and list article entries.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.ArticleEntry
import com.ralvidor.babyinside.data.model.CalendarTabItem
import moxy.MvpView

interface WeekInfoView : MvpView {
    fun setTabs(tabs: List<CalendarTabItem>, selectedTab: Int)
    fun updateTabsDate(date: String)
    fun setArticleEntries(entries: List<ArticleEntry>)
}
