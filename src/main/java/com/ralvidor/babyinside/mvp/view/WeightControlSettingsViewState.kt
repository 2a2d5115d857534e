/*
 * Sits between the settings presenter and its attached WeightControlSettingsView screens. It turns
 * each of the six setters into a command kept in the Moxy queue and forwards it to every attached
 * view. Every method follows one order: build the command, queue it, return if no view is
 * attached, call each view, then run the queue's after-step. Each command type uses
 * AddToEndSingleStrategy, so the queue holds at most one command per setter. A reattached screen
 * therefore gets each field's latest value.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `WeightControlSettingsView$$State` : MvpViewState<WeightControlSettingsView>(),
    WeightControlSettingsView {
    inner class SetSaveButtonEnableStatusCommand(val enable: Boolean) :
        ViewCommand<WeightControlSettingsView>(
            "setSaveButtonEnableStatus",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WeightControlSettingsView) {
            mvpView.setSaveButtonEnableStatus(enable)
        }
    }

    override fun setSaveButtonEnableStatus(enable: Boolean) {
        val command = SetSaveButtonEnableStatusCommand(enable)
        // Queuing comes first so a value set while the screen is detached is not lost. Any earlier
        // save-button command is removed here.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSaveButtonEnableStatus(enable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SetWeightCommand and SetWeightBeforePregnancyCommand are separate classes, so the queue
     * keeps one of each. A single class for both would let one weight replace the other on replay.
     */
    inner class SetWeightCommand(val weight: Float) :
        ViewCommand<WeightControlSettingsView>("setWeight", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightControlSettingsView) {
            mvpView.setWeight(weight)
        }
    }

    override fun setWeight(weight: Float) {
        val command = SetWeightCommand(weight)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setWeight(weight)
        }
        viewCommands.afterApply(command)
    }

    inner class SetWeightBeforePregnancyCommand(val weight: Float) :
        ViewCommand<WeightControlSettingsView>(
            "setWeightBeforePregnancy",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: WeightControlSettingsView) {
            mvpView.setWeightBeforePregnancy(weight)
        }
    }

    /**
     * Reaching afterApply means every attached view has already been updated; with this strategy
     * the command stays queued.
     */
    override fun setWeightBeforePregnancy(weight: Float) {
        val command = SetWeightBeforePregnancyCommand(weight)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setWeightBeforePregnancy(weight)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replay order follows the latest calls. For example, setHeight(160f), then setRemind(true),
     * then setHeight(165f) leaves setRemind followed by setHeight(165f) in the queue.
     */
    inner class SetHeightCommand(val currentHeight: Float) :
        ViewCommand<WeightControlSettingsView>("setHeight", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightControlSettingsView) {
            mvpView.setHeight(currentHeight)
        }
    }

    override fun setHeight(currentHeight: Float) {
        val command = SetHeightCommand(currentHeight)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setHeight(currentHeight)
        }
        viewCommands.afterApply(command)
    }

    inner class SetRemindCommand(val remind: Boolean) :
        ViewCommand<WeightControlSettingsView>("setRemind", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightControlSettingsView) {
            mvpView.setRemind(remind)
        }
    }

    override fun setRemind(remind: Boolean) {
        val command = SetRemindCommand(remind)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setRemind(remind)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSystemTypeCommand(val type: WeightControlSystemType) :
        ViewCommand<WeightControlSettingsView>("setSystemType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightControlSettingsView) {
            mvpView.setSystemType(type)
        }
    }

    /**
     * The enum value is replayed as given, so a reattached screen shows the last chosen system
     * type.
     */
    override fun setSystemType(type: WeightControlSystemType) {
        val command = SetSystemTypeCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSystemType(type)
        }
        viewCommands.afterApply(command)
    }
}
