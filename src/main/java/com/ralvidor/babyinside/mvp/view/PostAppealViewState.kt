/*
 * Forwards the appeal view's calls to attached views and records each one as a Moxy command, so
 * calls made while no view is attached are replayed later. Every method builds its command, queues
 * it with beforeApply and returns if there is no view. Otherwise it invokes the method on each
 * view and then calls afterApply, which under OneExecutionStateStrategy drops the command after
 * that single delivery.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PostAppealView$$State` : MvpViewState<PostAppealView>(), PostAppealView {

    override fun updateEmail(email: String) {
        val command = UpdateEmailCommand(email)
        // Queued before the view check, so an email set while detached waits in the queue.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateEmail(email)
        }

        // Clears the command so the email is not pushed again on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the email exactly as given; apply hands it to a view that attaches later.
     */
    inner class UpdateEmailCommand(
        val email: String
    ) : ViewCommand<PostAppealView>("updateEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostAppealView) {
            mvpView.updateEmail(email)
        }
    }

    /**
     * A null emailState is recorded and forwarded as is; no default is substituted here.
     */
    override fun updateEmailValidationState(emailState: ValidationState?) {
        val command = UpdateEmailValidationStateCommand(emailState)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateEmailValidationState(emailState)
        }

        viewCommands.afterApply(command)
    }

    /**
     * emailState stays nullable in the command, so a replay can deliver null too.
     */
    inner class UpdateEmailValidationStateCommand(
        val emailState: ValidationState?
    ) : ViewCommand<PostAppealView>("updateEmailValidationState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostAppealView) {
            mvpView.updateEmailValidationState(emailState)
        }
    }

    /** Base Mvp View */

    override fun updateProgress(inProgress: Boolean) {
        // BaseMvpView methods follow the same forwarding and also run under the one-execution
        // strategy.
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateProgress(inProgress)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateProgressCommand(
        val inProgress: Boolean
    ) : ViewCommand<PostAppealView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostAppealView) {
            mvpView.updateProgress(inProgress)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(
        val message: String
    ) : ViewCommand<PostAppealView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostAppealView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the Int argument of the second showToast overload and shares the tag "showToast" with
     * ShowToastCommand.
     */
    inner class ShowToast1Command(
        val messageRes: Int
    ) : ViewCommand<PostAppealView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostAppealView) {
            mvpView.showToast(messageRes)
        }
    }

    override fun hideKeyboard() {
        // If no view is attached, this stays queued and runs on the next attach.
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<PostAppealView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostAppealView) {
            mvpView.hideKeyboard()
        }
    }
}
