/*
 * Relays ChooseAuthMethodView calls from a presenter to each attached view: the alert dialog
 * declared on the interface plus the progress, toast and keyboard calls inherited from
 * BaseMvpView. Each method wraps its arguments in a command and registers it with beforeApply. If
 * views exist, it calls them directly and then clears the command with afterApply. Under
 * OneExecutionStateStrategy, a command raised with no view attached waits in the queue and is
 * applied once when a view attaches.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ChooseAuthMethodView$$State` : MvpViewState<ChooseAuthMethodView>(), ChooseAuthMethodView {

    override fun showAlertDialog(title: String, description: String) {
        // Title and description are stored together, so a replayed dialog shows the same pair the
        // presenter sent.
        val command = ShowAlertDialogCommand(title, description)
        viewCommands.beforeApply(command)

        // Leaving before afterApply keeps the dialog queued, so it is still shown if the screen
        // attaches later.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showAlertDialog(title, description) }
        viewCommands.afterApply(command)
    }

    /**
     * A progress flag sent while detached is replayed too, so an attaching view sees the last
     * queued true or false calls in order.
     */
    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateProgress(inProgress) }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The Int overload gets its own command class, ShowToast1Command, so replay calls showToast
     * with an Int rather than a String.
     */
    override fun showToast(message: Int) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideKeyboard() }
        viewCommands.afterApply(command)
    }

    /**
     * apply forwards both stored strings in their original order: title first, then description.
     */
    inner class ShowAlertDialogCommand(val title: String,
                                       val description: String) : ViewCommand<ChooseAuthMethodView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChooseAuthMethodView) {
            mvpView.showAlertDialog(this.title, this.description)
        }
    }

    inner class UpdateProgressCommand(val inProgress: Boolean) : ViewCommand<ChooseAuthMethodView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChooseAuthMethodView) {
            mvpView.updateProgress(this.inProgress)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<ChooseAuthMethodView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChooseAuthMethodView) {
            mvpView.showToast(this.message)
        }
    }

    inner class ShowToast1Command(val message: Int) : ViewCommand<ChooseAuthMethodView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChooseAuthMethodView) {
            mvpView.showToast(this.message)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<ChooseAuthMethodView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChooseAuthMethodView) {
            mvpView.hideKeyboard()
        }
    }
}
