/*
 * Declares the daily article screen contract: tab titles with a selected index, plus page content.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.presentation.fragment.calendar.model.PageContentUi
import moxy.MvpView

interface EveryDayArticleView : MvpView {
    fun setTabs(tabsTitle: List<String>, selectedTab: Int)

    fun showArticleContent(content: List<PageContentUi>)
}
