/*
 * Forwards presenter calls to any attached PostFeedbackView and queues them while none is
 * attached. Each call becomes an inner command that goes through viewCommands.beforeApply, a loop
 * over the attached views, and afterApply. All six commands use OneExecutionStateStrategy, so a
 * queued command is replayed once to the next attaching view and is never repeated after delivery.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PostFeedbackView$$State` : MvpViewState<PostFeedbackView>(), PostFeedbackView {
    /**
     * The email string is stored in the command unchanged. If the call is made while detached, the
     * later replay hands the same string to the view.
     */
    override fun updateEmail(email: String) {
        val command = UpdateEmailCommand(email)
        viewCommands.beforeApply(command)
        // With no view attached, the method exits before afterApply, so the command is left
        // waiting in viewCommands.
        if (hasNotView()) return
        for (view in views) {
            view.updateEmail(email)
        }
        viewCommands.afterApply(command)
    }

    /**
     * If emailState changes twice while detached, both commands are queued and replayed in call
     * order, so the view ends on the second state.
     */
    override fun updateEmailValidationState(emailState: ValidationState) {
        val command = UpdateEmailValidationStateCommand(emailState)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateEmailValidationState(emailState)
        }
        viewCommands.afterApply(command)
    }

    override fun updateProgress(
        isInProgress: Boolean
    ) {
        // updateProgress(true) followed by updateProgress(false) while detached leaves two queued
        // commands. A view that attaches then sees progress shown and hidden in that order.
        val command = UpdateProgressCommand(isInProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateProgress(isInProgress)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(
        message: String
    ) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(
        messageRes: Int
    ) {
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

    inner class UpdateEmailCommand(val email: String) :
        ViewCommand<PostFeedbackView>(
            "updateEmail", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostFeedbackView) {
            mvpView.updateEmail(email)
        }
    }

    /**
     * Keeps the ValidationState object given at call time and passes it to
     * updateEmailValidationState when the command is applied or replayed.
     */
    inner class UpdateEmailValidationStateCommand(val emailState: ValidationState) :
        ViewCommand<PostFeedbackView>(
            "updateEmailValidationState", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostFeedbackView) {
            mvpView.updateEmailValidationState(emailState)
        }
    }

    inner class UpdateProgressCommand(val isInProgress: Boolean) :
        ViewCommand<PostFeedbackView>(
            "updateProgress", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostFeedbackView) {
            mvpView.updateProgress(isInProgress)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<PostFeedbackView>(
            "showToast", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostFeedbackView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Named with a 1 to tell it apart from the String overload; both carry the "showToast" tag.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<PostFeedbackView>(
            "showToast", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostFeedbackView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<PostFeedbackView>(
            "hideKeyboard", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostFeedbackView) {
            mvpView.hideKeyboard()
        }
    }
}
