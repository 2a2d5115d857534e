/*
 * Routes calendar screen calls from the presenter to attached views through a Moxy command queue.
 * onViewStateChanged uses add-to-end-single, so each new state replaces the previous queued one
 * and is kept after delivery. A view that attaches or is re-created therefore gets exactly the
 * latest calendar state. Progress, both toast overloads and keyboard hiding come from BaseMvpView
 * and use one-execution, so they are delivered once and then dropped.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.presentation.fragment.calendar.model.TrimesterCalendarViewState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `TrimesterCalendarView$$State` : MvpViewState<TrimesterCalendarView>(), TrimesterCalendarView {

    override fun onViewStateChanged(viewState: TrimesterCalendarViewState) {
        var command = OnViewStateChangedCommand(viewState)
        // beforeApply swaps out any older queued calendar state, so a burst of updates while no
        // view is attached replays only the last one; for example, three states sent before attach
        // produce one replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onViewStateChanged(viewState)
        }
        // afterApply leaves the state command queued, unlike the one-execution commands below.
        viewCommands.afterApply(command)
    }

    override fun updateProgress(progress: Boolean) {
        var command = UpdateProgressCommand(progress)
        // Progress is one-execution, so a true followed by a false while no view is attached
        // replays both, in order.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateProgress(progress)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        var command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(messageResId: Int) {
        var command = ShowToast1Command(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(messageResId)
        }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        var command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag matches the method name; the strategy class passed here decides how the queue
     * handles the command at runtime.
     */
    inner class OnViewStateChangedCommand(@JvmField
    val viewState: TrimesterCalendarViewState) : ViewCommand<TrimesterCalendarView>("onViewStateChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TrimesterCalendarView) {
            mvpView.onViewStateChanged(viewState)
        }
    }

    inner class UpdateProgressCommand(@JvmField
    val progress: Boolean) : ViewCommand<TrimesterCalendarView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TrimesterCalendarView) {
            mvpView.updateProgress(progress)
        }
    }

    inner class ShowToastCommand(@JvmField
    val message: String) : ViewCommand<TrimesterCalendarView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TrimesterCalendarView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Int overload of showToast; the separate class keeps the resource id version apart from the
     * text version.
     */
    inner class ShowToast1Command(@JvmField
    val messageResId: Int) : ViewCommand<TrimesterCalendarView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TrimesterCalendarView) {
            mvpView.showToast(messageResId)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<TrimesterCalendarView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TrimesterCalendarView) {
            mvpView.hideKeyboard()
        }
    }
}
