/*
 * Queues showSymptoms calls with the one-execution strategy, so each list reaches the attached
 * views once or waits in the queue until a view attaches.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SymptomsView$$State` : MvpViewState<SymptomsView>(), SymptomsView {

    override fun showSymptoms(symptoms: List<String>) {
        val command = ShowSymptomsCommand(symptoms)
        viewCommands.beforeApply(command)
        // An empty list is queued and delivered like any other list, because nothing here filters
        // it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSymptoms(symptoms)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSymptomsCommand(@JvmField val symptoms: List<String>) :
            ViewCommand<SymptomsView>("showSymptoms", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SymptomsView) {
            mvpView.showSymptoms(symptoms)
        }
    }
}
