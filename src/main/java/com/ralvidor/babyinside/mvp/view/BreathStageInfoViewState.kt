/*
 * Records each updateList call in Moxy's command queue and forwards it to every attached view, so
 * a view that attaches later still gets the newest list.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.breath.BreathStageInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `BreathStageInfoView$$State` : MvpViewState<BreathStageInfoView>(), BreathStageInfoView {
    override fun updateList(list: List<BreathStageInfo>) {
        val command = UpdateListCommand(list)
        // The command is recorded before the view check, so a list sent with no view attached is
        // kept. AddToEndSingle drops any earlier list, so three calls leave only the last one
        // queued.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateList(list)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateListCommand(
        val list: List<BreathStageInfo>
    ) : ViewCommand<BreathStageInfoView>(
        "updateList", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathStageInfoView) {
            mvpView.updateList(list)
        }
    }
}
