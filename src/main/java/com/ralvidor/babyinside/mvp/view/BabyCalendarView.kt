/*
 * Baby calendar screen contract: tab titles with a selected index, and article entries, each call
 * delivered once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.ArticleEntry

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface BabyCalendarView : MvpView {
    fun setTabs(tabs: List<String>, selectedTab: Int)
    fun setData(entries: List<ArticleEntry>)
}
