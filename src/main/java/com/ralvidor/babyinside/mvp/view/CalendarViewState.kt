/*
 * Sits between a presenter and the CalendarView instances attached to it: each call is wrapped in
 * a command holding its count, handed to the command queue, then forwarded to every attached view.
 * Under Moxy's OneExecutionStateStrategy, beforeApply queues the command and afterApply removes
 * it. A call made while no view is attached therefore stays queued and is replayed once, through
 * the command's apply, when a view attaches.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CalendarView$$State` : MvpViewState<CalendarView>(), CalendarView {

    override fun updateUnreadNotificationsCount(count: Int) {
        val command = UpdateUnreadNotificationsCountCommand(count)
        viewCommands.beforeApply(command)

        // Returning before afterApply leaves the command queued, so an update sent while the
        // screen is detached still reaches the next view.
        if (hasNotView()) {
            return
        }

        views.forEach { it.updateUnreadNotificationsCount(count) }
        viewCommands.afterApply(command)
    }

    override fun updateUnViewedArticlesCount(count: Int) {
        val command = UpdateUnViewedArticlesCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateUnViewedArticlesCount(count) }
        viewCommands.afterApply(command)
    }

    inner class UpdateUnreadNotificationsCountCommand(val count: Int) : ViewCommand<CalendarView>("updateUnreadNotificationsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.updateUnreadNotificationsCount(this.count)
        }
    }

    inner class UpdateUnViewedArticlesCountCommand(val count: Int) : ViewCommand<CalendarView>("updateUnViewedArticlesCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.updateUnViewedArticlesCount(this.count)
        }
    }
}
