/*
 * Queues and forwards PostScopeView calls for Moxy. Each override wraps its arguments in a
 * ViewCommand, hands it to viewCommands, then calls the same method on every attached view. All
 * commands use the one-execution strategy. A call made while no view is attached is held and
 * replayed once to the next view, and a delivered call is dropped from the queue.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PostScopeView$$State` : MvpViewState<PostScopeView>(), PostScopeView {

    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        // beforeApply has to run first, because it is what places the command in the queue.
        viewCommands.beforeApply(command)

        // Leaving here skips afterApply, so the command stays queued for replay when a view
        // attaches.
        if (hasNotView()) return

        views.forEach {
            it.updateProgress(inProgress)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateProgressCommand(val inProgress: Boolean) :
        ViewCommand<PostScopeView>("updateProgress", OneExecutionStateStrategy::class.java) {

        /**
         * Moxy calls apply when replaying the held command, passing back the argument captured at
         * call time.
         */
        override fun apply(mvpView: PostScopeView) {
            mvpView
                .updateProgress(inProgress)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<PostScopeView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostScopeView) {
            mvpView
                .showToast(message)
        }
    }

    override fun showToast(messageId: Int) {
        val command = ShowToast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The 1 suffix only sets this apart from ShowToastCommand. Both use the tag showToast, and the
     * one-execution strategy still queues and removes them separately.
     */
    inner class ShowToast1Command(val messageId: Int) :
        ViewCommand<PostScopeView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostScopeView) {
            mvpView
                .showToast(messageId)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<PostScopeView>("hideKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostScopeView) {
            mvpView
                .hideKeyboard()
        }
    }
}
