/*
 * Relays the four BaseMvpView calls (progress, text toast, Int toast, hide keyboard) from a
 * presenter to attached ComplainPostView instances. Each call becomes a command with its arguments
 * and goes through beforeApply. If a view is attached, it reaches every view and the command is
 * then removed with afterApply. Under OneExecutionStateStrategy, a call made with no view attached
 * stays queued and is applied once to the next view that attaches.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ComplainPostView$$State` : MvpViewState<ComplainPostView>(), ComplainPostView {

    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        // The early return skips afterApply, which is what keeps the command queued for a later
        // view.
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
     * A separate ShowToast1Command keeps the Int message apart from the String one, so replay
     * picks the right overload.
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

    inner class UpdateProgressCommand(val inProgress: Boolean) : ViewCommand<ComplainPostView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplainPostView) {
            mvpView.updateProgress(this.inProgress)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<ComplainPostView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplainPostView) {
            mvpView.showToast(this.message)
        }
    }

    inner class ShowToast1Command(val message: Int) : ViewCommand<ComplainPostView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplainPostView) {
            mvpView.showToast(this.message)
        }
    }

    /**
     * Holds no data; replay only calls hideKeyboard on the attached view.
     */
    inner class HideKeyboardCommand : ViewCommand<ComplainPostView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplainPostView) {
            mvpView.hideKeyboard()
        }
    }
}
