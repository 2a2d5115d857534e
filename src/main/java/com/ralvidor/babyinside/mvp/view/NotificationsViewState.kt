/*
 * Moxy view-state proxy for NotificationsView. Each of the three methods wraps its argument in a
 * OneExecutionStateStrategy command, queues it through beforeApply and forwards the call to all
 * attached views. Afterwards afterApply discards the command. With no view attached, commands wait
 * in the queue in call order and are applied once to the next view, so already-delivered text or
 * toggle state is not restored on recreation.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `NotificationsView$$State` : MvpViewState<NotificationsView>(),
    NotificationsView {

    /**
     * The command captures the toggle state at call time for delivery to a view that attaches
     * later.
     */
    inner class UpdateMyBabyEnableCommand(val isCheck: Boolean) : ViewCommand<NotificationsView>(
        "updateMyBabyEnable",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.updateMyBabyEnable(isCheck)
        }
    }

    override fun updateMyBabyEnable(isCheck: Boolean) {
        val command = UpdateMyBabyEnableCommand(isCheck)
        // With no view attached, the return leaves this command queued. For example, calling true
        // then false before attaching applies both in order, and the toggle ends up false.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateMyBabyEnable(isCheck)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateDatesCommand(val dates: String) :
        ViewCommand<NotificationsView>("updateDates", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.updateDates(dates)
        }
    }

    /**
     * The dates text is delivered as given; the command holds the same String and formats nothing.
     */
    override fun updateDates(dates: String) {
        val command = UpdateDatesCommand(dates)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateDates(dates)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateTimeCommand(val time: String) :
        ViewCommand<NotificationsView>("updateTime", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.updateTime(time)
        }
    }

    /**
     * Time updates use the same flow, and repeated calls made with no view attached each queue
     * their own entry rather than replacing earlier ones.
     */
    override fun updateTime(time: String) {
        val command = UpdateTimeCommand(time)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateTime(time)
        }
        viewCommands.afterApply(command)
    }
}
