/*
 * Queues and forwards calls for the debug-logs screen, so a presenter can call them whether or not
 * a screen is attached. Each override wraps its arguments in a command and records it in the Moxy
 * command queue through beforeApply. It then calls each attached view and finally lets afterApply
 * settle the queue. Tab and log lists use AddToEndSingleStrategy, so only the latest of each is
 * kept and replayed to a view that attaches later. Progress, toast and keyboard calls use
 * OneExecutionStateStrategy and reach a view once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.debug.DebugLog
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `DebugLogsView$$State` : DebugLogsView, MvpViewState<DebugLogsView>() {

    override fun setTabs(tabs: List<String>) {
        val command = SetTabsCommand(tabs)
        // Recording the command before the view check is what lets a later-attached view receive
        // it. AddToEndSingleStrategy first drops any earlier command tagged setTabs, so two calls
        // in a row leave only the second list queued.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here: the queued command waits for replay and
        // afterApply is skipped on this path.
        if (hasNotView()) return

        for (view in views) {
            view.setTabs(tabs)
        }
        // Runs only after delivery, so a strategy that discards a command once it is applied does
        // so only when a view really received it.
        viewCommands.afterApply(command)
    }

    override fun setLogs(logs: List<DebugLog>) {
        val command = SetLogsCommand(logs)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLogs(logs)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Progress, toast and keyboard methods are not declared in DebugLogsView and arrive through
     * BaseMvpView.
     */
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
        // The Int overload needs its own command class so a replay calls the resource-id variant
        // rather than the String one.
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
     * The tag string is what AddToEndSingleStrategy matches when it removes an earlier setTabs
     * command.
     */
    inner class SetTabsCommand(val tabs: List<String>) : ViewCommand<DebugLogsView>("setTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DebugLogsView) = mvpView.setTabs(tabs)
    }

    inner class SetLogsCommand(val logs: List<DebugLog>) : ViewCommand<DebugLogsView>("setLogs", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DebugLogsView) = mvpView.setLogs(logs)
    }

    /**
     * Under OneExecutionStateStrategy the command is dropped after it reaches a view. If none is
     * attached it stays queued, is replayed once on attach, and is then removed.
     */
    inner class UpdateProgressCommand(val inProgress: Boolean) : ViewCommand<DebugLogsView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DebugLogsView) = mvpView.updateProgress(inProgress)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<DebugLogsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DebugLogsView) = mvpView.showToast(message)
    }

    /**
     * Shares the showToast tag with ShowToastCommand; under this strategy neither command replaces
     * the other.
     */
    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<DebugLogsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DebugLogsView) = mvpView.showToast(messageRes)
    }

    inner class HideKeyboardCommand : ViewCommand<DebugLogsView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DebugLogsView) = mvpView.hideKeyboard()
    }
}
