/*
 * Queues setData calls for the symptom screen with the one-execution strategy: each call is
 * delivered at once to attached views, or held and replayed once when a view attaches.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SymptomView$$State` : MvpViewState<SymptomView>(), SymptomView {

    override fun setData(data: String) {
        val command = SetDataCommand(data)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setData(data)
        }
        viewCommands.afterApply(command)
    }

    inner class SetDataCommand(@JvmField val data: String) :
            ViewCommand<SymptomView>("setData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SymptomView) {
            mvpView.setData(data)
        }
    }
}
