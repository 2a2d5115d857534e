/*
 * Moxy view-state proxy that forwards updateDays to the attached views. It uses
 * AddToEndSingleStrategy, which keeps only the latest call in the queue, so a recreated or newly
 * attached view is restored with the most recent set of days.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.DayOfWeek
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MyBabyNotificationSelectDayView$$State` : MvpViewState<MyBabyNotificationSelectDayView>(),
    MyBabyNotificationSelectDayView {

    /**
     * AddToEndSingleStrategy matches on this command, so it stays in the queue after being applied
     * and is replayed to any later view.
     */
    inner class UpdateDaysCommand(val days: Set<DayOfWeek>) : ViewCommand<MyBabyNotificationSelectDayView>(
        "updateDays",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MyBabyNotificationSelectDayView) {
            mvpView.updateDays(days)
        }
    }

    override fun updateDays(days: Set<DayOfWeek>) {
        val command = UpdateDaysCommand(days)
        // This call removes any earlier UpdateDaysCommand before adding this one, so two calls
        // leave only the second set for replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateDays(days)
        }
        viewCommands.afterApply(command)
    }
}
