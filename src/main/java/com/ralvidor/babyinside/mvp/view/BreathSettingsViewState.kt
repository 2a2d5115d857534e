/*
 * Moxy view state for BreathSettingsView: each call becomes a command that is queued, forwarded to
 * every attached view and then handled by its strategy. dismiss uses AddToEndSingleStrategy and so
 * stays queued after it runs. The progress, toast and keyboard commands use
 * OneExecutionStateStrategy and are removed once delivered.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BreathSettingsView$$State` : MvpViewState<BreathSettingsView>(), BreathSettingsView {
    override fun dismiss() {
        val dismissCommand = DismissCommand()
        viewCommands.beforeApply(dismissCommand)

        // With no view attached, the dismiss command waits in the queue and a view that attaches
        // later receives it then.
        if (hasNotView()) return
        for (view in views){
            view.dismiss()
        }

        // Under AddToEndSingleStrategy, afterApply leaves the command in place, so any view
        // attached after a dismiss gets dismiss replayed too. A second dismiss call replaces the
        // first rather than adding another.
        viewCommands.afterApply(dismissCommand)
    }

    /**
     * If no view is attached, calls with true and then false are both queued and replayed in that
     * order. Each is removed once it has been delivered.
     */
    override fun updateProgress(isVisible: Boolean) {
        val updateProgressCommand = UpdateProgressCommand(isVisible)
        viewCommands.beforeApply(updateProgressCommand)

        if (hasNotView()) return
        for (view in views) {
            view.updateProgress(isVisible)
        }

        viewCommands.afterApply(updateProgressCommand)
    }

    override fun showToast(message: String) {
        val showToastCommand = ShowToastCommand(message)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(showToastCommand)
    }

    override fun showToast(messageId: Int) {
        val showToastCommand = ShowToast1Command(messageId)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) return
        for (view in views) {
            view.showToast(messageId)
        }

        viewCommands.afterApply(showToastCommand)
    }

    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        viewCommands.beforeApply(hideKeyboardCommand)

        if (hasNotView()) return
        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(hideKeyboardCommand)
    }

    /**
     * No arguments are stored, so every dismiss command is interchangeable.
     */
    inner class DismissCommand
        : ViewCommand<BreathSettingsView>("dismiss", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BreathSettingsView) {
            mvpView.dismiss()
        }
    }

    inner class UpdateProgressCommand(val isVisible: Boolean) :
        ViewCommand<BreathSettingsView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BreathSettingsView) {
            mvpView.updateProgress(isVisible)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<BreathSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BreathSettingsView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val messageId: Int) :
        ViewCommand<BreathSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BreathSettingsView) {
            mvpView.showToast(messageId)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<BreathSettingsView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BreathSettingsView) {
            mvpView.hideKeyboard()
        }
    }
}
