/*
 * Records each call made on a PostProfileSettingsView as a Moxy view command and forwards it to
 * every attached view. Each method builds a command and queues it through
 * viewCommands.beforeApply. It returns early if no view is attached; otherwise it calls the same
 * method on each view and then calls afterApply. All four commands use OneExecutionStateStrategy,
 * so a call made while detached waits in the queue and runs once on the next attach.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PostProfileSettingsView$$State`: MvpViewState<PostProfileSettingsView>(), PostProfileSettingsView {

    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so under the one-execution strategy the command stays
        // queued for the next view that attaches.
        if (hasNotView()) return

        views.forEach { it.updateProgress(inProgress) }
        // For the one-execution strategy this removes the delivered command from the queue, so a
        // toast or progress change already shown is not replayed on reattach.
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(messageRes) }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideKeyboard() }
        viewCommands.afterApply(command)
    }

    inner class UpdateProgressCommand(val inProgress:Boolean):
        ViewCommand<PostProfileSettingsView>("updateProgress", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: PostProfileSettingsView) { mvpView.updateProgress(inProgress) }
        }

    inner class ShowToastCommand(val message: String):
        ViewCommand<PostProfileSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: PostProfileSettingsView) { mvpView.showToast(message) }
        }

    inner class ShowToast1Command(val messageRes: Int):
        ViewCommand<PostProfileSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: PostProfileSettingsView) { mvpView.showToast(messageRes) }
        }

    inner class HideKeyboardCommand:
        ViewCommand<PostProfileSettingsView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: PostProfileSettingsView) { mvpView.hideKeyboard() }
        }
}
