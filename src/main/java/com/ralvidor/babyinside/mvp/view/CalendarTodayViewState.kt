/*
 * Queues each call on the calendar today contract and forwards it to every attached view. Unlike
 * the breath screens, every command here uses OneExecutionStateStrategy. A command runs on the
 * attached views and is then removed. One issued with no view attached waits in the queue until
 * the next attach, runs once and is dropped. Every call is therefore a one-off event: after a view
 * detaches and reattaches, nothing already delivered is sent again.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.CalendarTabItem
import com.ralvidor.babyinside.data.model.PeriodInfo
import com.ralvidor.babyinside.data.model.calendar.CalendarFeed
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CalendarTodayView$$State` : MvpViewState<CalendarTodayView>(), CalendarTodayView {
    override fun setTabs(titles: List<CalendarTabItem>, periodPosition: Int) {
        val command = SetTabsCommand(titles, periodPosition)
        // Recording first keeps the call when no view is attached, so a later attach will still
        // run it.
        viewCommands.beforeApply(command)

        // The early return skips afterApply, which is where OneExecution removes the command, so
        // it stays queued for the next attach.
        if (hasNotView()) return

        views.forEach { view ->
            view.setTabs(titles, periodPosition)
        }

        // Removes the command now that it has run on the attached views.
        viewCommands.afterApply(command)
    }

    override fun setCalendarFeeds(articles: List<CalendarFeed>) {
        // Commands are not merged: two feed lists sent while detached are both queued and
        // delivered in order on attach.
        val command = SetCalendarFeedsCommand(articles)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setCalendarFeeds(articles)
        }

        viewCommands.afterApply(command)
    }

    override fun updateWeekInfo(periodInfo: PeriodInfo, isViewed: Boolean) {
        val command = UpdateWeekInfoCommand(periodInfo, isViewed)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateWeekInfo(periodInfo, isViewed)
        }

        viewCommands.afterApply(command)
    }

    override fun updateToolbarDate(date: String) {
        // updateToolbarDate("A") then updateToolbarDate("B") while detached are both queued; on
        // attach the view gets A, then B, and both are dropped.
        val command = UpdateToolbarDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateToolbarDate(date)
        }

        viewCommands.afterApply(command)
    }

    override fun updateTabsDate(date: String) {
        val command = UpdateTabsDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateTabsDate(date)
        }

        viewCommands.afterApply(command)
    }

    override fun updateChangeModeSwitcher(active: Boolean) {
        // The switcher state is delivered once; a view that reattaches after delivery only sees it
        // again if the presenter calls this method anew.
        val command = UpdateChangeModeSwitcherCommand(active)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateChangeModeSwitcher(active)
        }

        viewCommands.afterApply(command)
    }

    override fun updateDisableAdsIconVisibility(visible: Boolean) {
        val command = UpdateDisableAdsIconVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateDisableAdsIconVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun updateBabyBirnBannerVisibility(visible: Boolean) {
        val command = UpdateBabyBirnBannerVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateBabyBirnBannerVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps the arguments of its call until Moxy runs apply on a view, after which
     * OneExecution discards it.
     */
    inner class SetTabsCommand(
        val titles: List<CalendarTabItem>,
        val periodPosition: Int
    ) : ViewCommand<CalendarTodayView>(
        "setTabs", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CalendarTodayView) {
            mvpView.setTabs(titles, periodPosition)
        }
    }

    inner class SetCalendarFeedsCommand(
        val articles: List<CalendarFeed>
    ) : ViewCommand<CalendarTodayView>(
        "setCalendarFeeds", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CalendarTodayView) {
            mvpView.setCalendarFeeds(articles)
        }
    }

    /**
     * Holds the period info and viewed flag together so they reach the view in one call.
     */
    inner class UpdateWeekInfoCommand(
        val periodInfo: PeriodInfo,
        val isViewed: Boolean
    ) : ViewCommand<CalendarTodayView>(
        "updateWeekInfo", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CalendarTodayView) {
            mvpView.updateWeekInfo(periodInfo, isViewed)
        }
    }

    inner class UpdateToolbarDateCommand(
        val date: String
    ) : ViewCommand<CalendarTodayView>(
        "updateToolbarDate", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CalendarTodayView) {
            mvpView.updateToolbarDate(date)
        }
    }

    inner class UpdateTabsDateCommand(
        val date: String
    ) : ViewCommand<CalendarTodayView>(
        "updateTabsDate", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CalendarTodayView) {
            mvpView.updateTabsDate(date)
        }
    }

    inner class UpdateChangeModeSwitcherCommand(
        val active: Boolean
    ) : ViewCommand<CalendarTodayView>(
        "updateChangeModeSwitcher", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CalendarTodayView) {
            mvpView.updateChangeModeSwitcher(active)
        }
    }

    inner class UpdateDisableAdsIconVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<CalendarTodayView>(
        "updateDisableAdsIconVisibility", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CalendarTodayView) {
            mvpView.updateDisableAdsIconVisibility(visible)
        }
    }

    /**
     * Like every command here, once applied it is gone, so the banner visibility is not restored
     * on a later reattach.
     */
    inner class UpdateBabyBirnBannerVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<CalendarTodayView>(
        "updateBabyBirnBannerVisibility", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CalendarTodayView) {
            mvpView.updateBabyBirnBannerVisibility(visible)
        }
    }
}
