/*
 * Relays setTabs and setData from a presenter to attached BabyCalendarView instances. Both use the
 * one-execution strategy: a command is queued, delivered to every attached view or held until one
 * attaches, then removed, so each call reaches the screen once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.ArticleEntry

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BabyCalendarView$$State` : MvpViewState<BabyCalendarView>(), BabyCalendarView {

    override fun setTabs(tabs: List<String>, selectedTab: Int) {
        val command = SetTabsCommand(tabs, selectedTab)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: BabyCalendarView in views) {
            view.setTabs(tabs, selectedTab)
        }

        viewCommands.afterApply(command)
    }

    inner class SetTabsCommand(
        val tabs: List<String>,
        val selectedTab: Int
    ) : ViewCommand<BabyCalendarView>("setTabs", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BabyCalendarView) {
            mvpView.setTabs(tabs, selectedTab)
        }
    }

    override fun setData(entries: List<ArticleEntry>) {
        val command = SetDataCommand(entries)
        // The entries list is held by reference until delivery, so a replay shows its contents as
        // they are at delivery time.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: BabyCalendarView in views) {
            view.setData(entries)
        }

        // Removes the entry once delivered so a recreated view does not receive the same data
        // again.
        viewCommands.afterApply(command)
    }

    inner class SetDataCommand(
        val entries: List<ArticleEntry>
    ) : ViewCommand<BabyCalendarView>("setData", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BabyCalendarView) {
            mvpView.setData(entries)
        }
    }
}
