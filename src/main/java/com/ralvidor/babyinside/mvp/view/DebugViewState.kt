/*
 * Queues and forwards calls for the debug screen so the presenter can call it at any time. Each
 * override records a command through beforeApply and returns early if no view is attached.
 * Otherwise it calls each attached view and then runs afterApply. The options list is kept as the
 * single latest entry and replayed on attach, while progress, toast and keyboard calls are
 * delivered once and then discarded.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.debug.DebugOption
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `DebugView$$State` : DebugView, MvpViewState<DebugView>() {

    override fun showOptions(options: List<DebugOption>) {
        val command = ShowOptionsCommand(options)
        // AddToEndSingleStrategy removes any earlier showOptions command before queuing this one,
        // so a view that attaches later sees only the newest list.
        viewCommands.beforeApply(command)

        // Returning here leaves the command queued without afterApply, which is what makes replay
        // on a later attach possible.
        if (hasNotView()) return

        for (view in views) {
            view.showOptions(options)
        }
        // For one-execution commands this removes the entry just delivered; for showOptions the
        // entry stays so it can be restored.
        viewCommands.afterApply(command)
    }

    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateProgress(inProgress)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        // Wraps the resource id in a separate class from the String overload so a replay calls the
        // matching overload.
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(messageRes)
        }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The showOptions tag is what lets a new call replace the queued options list.
     */
    inner class ShowOptionsCommand(val options: List<DebugOption>) : ViewCommand<DebugView>("showOptions", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DebugView) = mvpView.showOptions(options)
    }

    /**
     * Removed from the queue once applied, so reattaching a view does not repeat an old progress
     * state.
     */
    inner class UpdateProgressCommand(val inProgress: Boolean) : ViewCommand<DebugView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DebugView) = mvpView.updateProgress(inProgress)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<DebugView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DebugView) = mvpView.showToast(message)
    }

    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<DebugView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DebugView) = mvpView.showToast(messageRes)
    }

    inner class HideKeyboardCommand : ViewCommand<DebugView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DebugView) = mvpView.hideKeyboard()
    }
}
