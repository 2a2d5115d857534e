/*
 * Buffers presenter calls for AddWeightView so that the latest value of each call survives when
 * the view detaches and is recreated. Each method wraps its arguments in a command, hands it to
 * the queue, forwards it to every attached view if any, then notifies the queue. All commands use
 * the add-to-end-single strategy: queuing a command first removes any earlier command with the
 * same tag, and delivery leaves it in place. A view that attaches later is therefore replayed at
 * most one command per call name, in the order they were last issued.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.weight.WeightControlSystemStrings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AddWeightView$$State` : MvpViewState<AddWeightView>(), AddWeightView {

    override fun setDate(date: String) {
        val command = SetDateCommand(date)
        // The strategy drops any previous setDate command here, so only the newest date string is
        // kept for replay.
        viewCommands.beforeApply(command)

        // Without an attached view the call is only stored, and it reaches the view when the view
        // attaches.
        if (hasNotView()) {
            return
        }

        for (view: AddWeightView in views) {
            view.setDate(date)
        }

        // Add-to-end-single leaves the command queued after delivery, so this call does not remove
        // it.
        viewCommands.afterApply(command)
    }

    inner class SetDateCommand(val date: String) :
        ViewCommand<AddWeightView>("setDate", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddWeightView) {
            mvpView.setDate(date)
        }
    }

    override fun setWeightFull(fullWeight: Int) {
        val command = SetWeightFullCommand(fullWeight)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AddWeightView in views) {
            view.setWeightFull(fullWeight)
        }

        viewCommands.afterApply(command)
    }

    inner class SetWeightFullCommand(val fullWeight: Int) :
        ViewCommand<AddWeightView>("setWeightFull", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddWeightView) {
            mvpView.setWeightFull(fullWeight)
        }
    }

    override fun setWeightPart(partWeight: Int) {
        val command = SetWeightPartCommand(partWeight)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AddWeightView in views) {
            view.setWeightPart(partWeight)
        }

        viewCommands.afterApply(command)
    }

    inner class SetWeightPartCommand(val partWeight: Int) :
        ViewCommand<AddWeightView>("setWeightPart", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddWeightView) {
            mvpView.setWeightPart(partWeight)
        }
    }

    override fun setWeightSystemStrings(strings: WeightControlSystemStrings) {
        // The strings object is held by reference in the queued command until a later call
        // replaces it.
        val command = SetWeightSystemStringsCommand(strings)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AddWeightView in views) {
            view.setWeightSystemStrings(strings)
        }

        viewCommands.afterApply(command)
    }

    inner class SetWeightSystemStringsCommand(val strings: WeightControlSystemStrings) :
        ViewCommand<AddWeightView>("setWeightSystemStrings", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddWeightView) {
            mvpView.setWeightSystemStrings(strings)
        }
    }

    override fun setRulerLimits(max: Float, min: Float) {
        // Arguments keep the interface's max-then-min order on both the live call and the replay.
        val command = SetRulerLimitsCommand(max, min)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AddWeightView in views) {
            view.setRulerLimits(max, min)
        }

        viewCommands.afterApply(command)
    }

    inner class SetRulerLimitsCommand(val max: Float, val min: Float) :
        ViewCommand<AddWeightView>("setRulerLimits", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddWeightView) {
            mvpView.setRulerLimits(max, min)
        }
    }

    override fun closeScreen() {
        val command = CloseScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AddWeightView in views) {
            view.closeScreen()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseScreenCommand :
        ViewCommand<AddWeightView>("closeScreen", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AddWeightView) {
            mvpView.closeScreen()
        }
    }
}
