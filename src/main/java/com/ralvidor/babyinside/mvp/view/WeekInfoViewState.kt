/*
 * Stands between a presenter and its attached WeekInfoView screens. Each call is wrapped in a
 * command, recorded in the Moxy command queue, and then forwarded to every attached view. Each
 * command type uses AddToEndSingleStrategy, which keeps only the latest command of that type. So a
 * view attaching later gets at most one setTabs, one updateTabsDate and one setArticleEntries
 * replayed, each with its latest arguments.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.ArticleEntry
import com.ralvidor.babyinside.data.model.CalendarTabItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `WeekInfoView$$State` : MvpViewState<WeekInfoView>(), WeekInfoView {
    override fun setTabs(tabs: List<CalendarTabItem>, selectedTab: Int) {
        val command = SetTabsCommand(tabs, selectedTab)
        // Recording comes before the view check, so a call made while no view is attached is still
        // kept and replayed on attach. With AddToEndSingleStrategy, any earlier setTabs command is
        // dropped here.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTabs(tabs, selectedTab)
        }
        viewCommands.afterApply(command)
    }

    override fun updateTabsDate(date: String) {
        val command = UpdateTabsDateCommand(date)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateTabsDate(date)
        }
        viewCommands.afterApply(command)
    }

    override fun setArticleEntries(entries: List<ArticleEntry>) {
        val command = SetArticleEntriesCommand(entries)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setArticleEntries(entries)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of one setTabs call so the queue can replay it. It keeps the list
     * reference itself, so a replay sees the list's contents as they are at that time.
     */
    inner class SetTabsCommand(val tabs: List<CalendarTabItem>, val selectedTab: Int) :
            ViewCommand<WeekInfoView>("setTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeekInfoView) {
            mvpView.setTabs(tabs, selectedTab)
        }
    }

    inner class UpdateTabsDateCommand(val date: String) :
            ViewCommand<WeekInfoView>("updateTabsDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeekInfoView) {
            mvpView.updateTabsDate(date)
        }
    }

    inner class SetArticleEntriesCommand(val entries: List<ArticleEntry>) :
            ViewCommand<WeekInfoView>("setArticleEntries", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeekInfoView) {
            mvpView.setArticleEntries(entries)
        }
    }

}
