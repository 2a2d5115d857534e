/*
 * Relays setPeriods and setChecklist to attached BabyChecklistView instances under the
 * one-execution strategy. A call made while no view is attached stays queued and is applied once
 * on attach, after which afterApply removes it. Calls made while a view is attached are delivered
 * at once and removed immediately.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.baby.BabuChecklistPeriod
import com.ralvidor.babyinside.data.model.baby.BabyChecklist

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BabyChecklistView$$State` : MvpViewState<BabyChecklistView>(), BabyChecklistView {

    override fun setPeriods(
        periods: List<BabuChecklistPeriod>,
        selectedPeriod: BabuChecklistPeriod
    ) {
        val command = SetPeriodsCommand(periods, selectedPeriod)
        viewCommands.beforeApply(command)

        // With no view attached the periods command remains queued, so the selected period is
        // shown once a view attaches.
        if (hasNotView()) {
            return
        }

        for (view: BabyChecklistView in views) {
            view.setPeriods(periods, selectedPeriod)
        }

        viewCommands.afterApply(command)
    }

    inner class SetPeriodsCommand(
        val periods: List<BabuChecklistPeriod>,
        val selectedPeriod: BabuChecklistPeriod
    ) : ViewCommand<BabyChecklistView>("setPeriods", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BabyChecklistView) {
            mvpView.setPeriods(periods, selectedPeriod)
        }
    }

    override fun setChecklist(list: List<BabyChecklist>, forceUpdate: Boolean) {
        // The forceUpdate flag travels inside the command unchanged, so a replayed call passes the
        // same flag the presenter gave.
        val command = SetChecklistCommand(list, forceUpdate)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: BabyChecklistView in views) {
            view.setChecklist(list, forceUpdate)
        }

        viewCommands.afterApply(command)
    }

    inner class SetChecklistCommand(
        val list: List<BabyChecklist>,
        val forceUpdate: Boolean
    ) : ViewCommand<BabyChecklistView>("setChecklist", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BabyChecklistView) {
            mvpView.setChecklist(list, forceUpdate)
        }
    }
}
