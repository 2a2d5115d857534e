/*
 * Moxy view-state proxy for ObsetetricDateView. showDate and showWeekDay each build a command
 * holding their arguments, queue it, call every attached view and then let
 * OneExecutionStateStrategy drop the command. If no view is attached, the command stays queued and
 * is applied once when a view attaches, in call order relative to the other command.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ObsetetricDateView$$State` : MvpViewState<ObsetetricDateView>(),
    ObsetetricDateView {

    inner class ShowDateCommand(val date: String) :
        ViewCommand<ObsetetricDateView>("showDate", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ObsetetricDateView) {
            mvpView.showDate(date)
        }
    }

    /**
     * The command keeps week, day and weekEnding together, so a replayed call shows the label that
     * was computed with those numbers.
     */
    inner class ShowWeekDayCommand(val week: Int, val day: Int, val weekEnding: String) :
        ViewCommand<ObsetetricDateView>("showWeekDay", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ObsetetricDateView) {
            mvpView.showWeekDay(week, day, weekEnding)
        }
    }

    override fun showDate(date: String) {
        val command = ShowDateCommand(date)
        // The command is queued before the view check; if the screen is detached, this date is
        // shown once on the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDate(date)
        }
        viewCommands.afterApply(command)
    }

    /**
     * If showDate and then showWeekDay are called while detached, both queue up and replay in that
     * order to the next view.
     */
    override fun showWeekDay(week: Int, day: Int, weekEnding: String) {
        val command = ShowWeekDayCommand(week, day, weekEnding)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWeekDay(week, day, weekEnding)
        }
        // This step runs only after delivery to live views, and it removes the command so it is
        // not shown again.
        viewCommands.afterApply(command)
    }
}
