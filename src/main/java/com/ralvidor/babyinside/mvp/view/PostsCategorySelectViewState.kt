/*
 * Moxy view state for PostsCategorySelectView, which declares no methods of its own, so it covers
 * only the inherited progress, toast and keyboard calls. Each call becomes a one-execution command
 * that is queued first, run on all attached views, and then removed. When no view is attached, the
 * command waits and is replayed once on the next attach.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PostsCategorySelectView$$State` : MvpViewState<PostsCategorySelectView>(), PostsCategorySelectView {

    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        // With no view attached, this returns before afterApply so the command remains queued.
        if (hasNotView()) return

        views.forEach {
            it.updateProgress(inProgress)
        }

        // Reached only after delivery. The strategy removes the command here, so a later attach
        // does not repeat it.
        viewCommands.afterApply(command)
    }

    inner class UpdateProgressCommand(val inProgress: Boolean) :
        ViewCommand<PostsCategorySelectView>("updateProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsCategorySelectView) {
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
        ViewCommand<PostsCategorySelectView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsCategorySelectView) {
            mvpView
                .showToast(message)
        }
    }

    /**
     * An Int message goes through ShowToast1Command, which is kept apart from the String
     * overload's command but shares its tag.
     */
    override fun showToast(messageId: Int) {
        val command = ShowToast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val messageId: Int) :
        ViewCommand<PostsCategorySelectView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsCategorySelectView) {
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
        ViewCommand<PostsCategorySelectView>("hideKeyboard", OneExecutionStateStrategy::class.java) {

        /**
         * Runs during replay to a newly attached view and forwards the call with no arguments.
         */
        override fun apply(mvpView: PostsCategorySelectView) {
            mvpView
                .hideKeyboard()
        }
    }
}
