/*
 * Relays week-picker calls to attached views through the viewCommands queue. Week and day lists
 * use AddToEndSingleStrategy, so a re-attached view gets the latest list of each. setWeekAndDay
 * uses OneExecutionStateStrategy and is delivered once.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SelectWeekView$$State` : MvpViewState<SelectWeekView>(), SelectWeekView {

    override fun updateWeeks(list: List<String>) {
        // Only the newest week list is kept in the queue: calling with list A then list B leaves
        // just B to replay on attach.
        val command = UpdateWeeksCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateWeeks(list)
        }

        viewCommands.afterApply(command)
    }

    override fun updateDays(list: List<String>) {
        // The day list has its own command class, so a new day list never evicts the queued week
        // list.
        val command = UpdateDaysCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateDays(list)
        }

        viewCommands.afterApply(command)
    }

    override fun setWeekAndDay(week: Int, day: Int) {
        // Queued while no view is attached and removed once a view receives it, so later attaches
        // do not get this selection again.
        val command = SetWeekAndDayCommand(week, day)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setWeekAndDay(week, day)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateWeeksCommand(val list: List<String>) : ViewCommand<SelectWeekView>("updateWeeks", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectWeekView) {
            mvpView.updateWeeks(list)
        }
    }

    inner class UpdateDaysCommand(val list: List<String>) : ViewCommand<SelectWeekView>("updateDays", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectWeekView) {
            mvpView.updateDays(list)
        }
    }

    inner class SetWeekAndDayCommand(val week: Int, val day: Int) : ViewCommand<SelectWeekView>("setWeekAndDay", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectWeekView) {
            mvpView.setWeekAndDay(week, day)
        }
    }

}
