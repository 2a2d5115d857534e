/*
 * Relays history-screen calls from a presenter to attached views and records each one as a command
 * in the Moxy queue. A view attaching later then gets the latest list and the latest toast request
 * replayed.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.weight.WeightControl
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `WeightControlHistoryView$$State` : MvpViewState<WeightControlHistoryView>(),
    WeightControlHistoryView {
    inner class SetHistoryValuesCommand(val items : List<WeightControl>) : ViewCommand<WeightControlHistoryView>("setHistoryValues",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightControlHistoryView) {
            mvpView.setHistoryValues(items)
        }
    }

    override fun setHistoryValues(items: List<WeightControl>) {
        val command = SetHistoryValuesCommand(items)
        // Queues before checking for views, so a list set while no screen is attached is shown
        // when one attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setHistoryValues(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command has no arguments. AddToEndSingleStrategy keeps it queued after it runs, so each
     * later attach replays the toast once more.
     */
    inner class ShowFirstElementClickToastCommand() : ViewCommand<WeightControlHistoryView>("showFirstElementClickToast",
        AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightControlHistoryView) {
            mvpView.showFirstElementClickToast()
        }
    }

    override fun showFirstElementClickToast() {
        val command = ShowFirstElementClickToastCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFirstElementClickToast()
        }
        viewCommands.afterApply(command)
    }
}
