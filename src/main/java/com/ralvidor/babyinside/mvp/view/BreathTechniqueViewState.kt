/*
 * Queues each call on the technique screen contract and forwards it to every attached view. Every
 * command uses AddToEndSingle, so the queue keeps at most one entry per command class, the latest.
 * Moxy replays those entries when a view attaches, in the order the latest calls were made.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.breath.BreathTechnique
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `BreathTechniqueView$$State` : MvpViewState<BreathTechniqueView>(), BreathTechniqueView {

    override fun setDuration(mins: Int) {
        val command = SetDurationCommand(mins)
        // The command is recorded before the view check so a value set while detached is not lost;
        // setDuration(5) then setDuration(10) leaves only the 10 command queued.
        viewCommands.beforeApply(command)

        // With no view attached, this returns before afterApply, and the command simply waits in
        // the queue for the next attach.
        if (hasNotView()) return

        views.forEach { view ->
            view.setDuration(mins)
        }

        viewCommands.afterApply(command)
    }

    override fun setStageOfLabor(laborStage: String) {
        val command = SetStageOfLaborCommand(laborStage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setStageOfLabor(laborStage)
        }

        viewCommands.afterApply(command)
    }

    override fun setTechniques(techniques: List<BreathTechnique>) {
        val command = SetTechniquesCommand(techniques)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setTechniques(techniques)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle compares command classes, so setDuration, setStageOfLabor and setTechniques
     * never displace each other. For example, setDuration(5), setTechniques(list), setDuration(7)
     * leaves setTechniques first, then setDuration(7).
     */
    inner class SetDurationCommand(
        val mins: Int
    ) : ViewCommand<BreathTechniqueView>(
        "setDuration", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathTechniqueView) {
            mvpView.setDuration(mins)
        }
    }

    inner class SetStageOfLaborCommand(
        val laborStage: String
    ) : ViewCommand<BreathTechniqueView>(
        "setStageOfLabor", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathTechniqueView) {
            mvpView.setStageOfLabor(laborStage)
        }
    }

    inner class SetTechniquesCommand(
        val techniques: List<BreathTechnique>
    ) : ViewCommand<BreathTechniqueView>(
        "setTechniques", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathTechniqueView) {
            mvpView.setTechniques(techniques)
        }
    }
}
