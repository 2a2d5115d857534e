/*
 * Forwards AuthByEmailView calls from a presenter to attached views and holds back the ones no
 * view has received yet. Each method builds a command, queues it, and returns early when no view
 * is attached. Otherwise it calls every attached view and then lets the queue discard the command.
 * All commands use the one-execution strategy, so validation updates, error prompts, toasts,
 * progress and keyboard hiding issued while the screen is detached are replayed once, in call
 * order, on the next attach.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AuthByEmailView$$State` : MvpViewState<AuthByEmailView>(), AuthByEmailView {

    override fun updateValidationState(emailState: ValidationState, passwordState: ValidationState) {
        val command = UpdateValidationStateCommand(emailState, passwordState)
        // Queued first so the two validation states are not lost if the screen is currently
        // detached.
        viewCommands.beforeApply(command)

        // The early return skips afterApply, so the command stays queued until a view attaches.
        if (hasNotView()) {
            return
        }

        for (view: AuthByEmailView in views) {
            view.updateValidationState(emailState, passwordState)
        }

        // Drops the delivered command; without this call it would be replayed to the next attached
        // view.
        viewCommands.afterApply(command)
    }

    inner class UpdateValidationStateCommand(
        val emailState: ValidationState,
        val passwordState: ValidationState
    ) : ViewCommand<AuthByEmailView>("updateValidationState", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AuthByEmailView) {
            mvpView.updateValidationState(emailState, passwordState)
        }
    }

    /**
     * Takes no arguments, so its command carries no state; several calls while detached queue
     * several separate commands, each replayed once.
     */
    override fun showInvalidInputsError() {
        val command = ShowInvalidInputsErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AuthByEmailView in views) {
            view.showInvalidInputsError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInvalidInputsErrorCommand :
        ViewCommand<AuthByEmailView>("showInvalidInputsError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AuthByEmailView) {
            mvpView.showInvalidInputsError()
        }
    }

    /**
     * Progress on and off calls are queued separately, so a detached screen replays both in order
     * rather than only the last one.
     */
    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AuthByEmailView in views) {
            view.updateProgress(inProgress)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateProgressCommand(val inProgress: Boolean) :
        ViewCommand<AuthByEmailView>("updateProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AuthByEmailView) {
            mvpView.updateProgress(inProgress)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AuthByEmailView in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<AuthByEmailView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AuthByEmailView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Shares the showToast tag with the string overload; queue removal is by command instance, so
     * both kinds of toast coexist.
     */
    override fun showToast(messageResId: Int) {
        val command = ShowToast1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AuthByEmailView in views) {
            view.showToast(messageResId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToast1Command(val messageResId: Int) :
        ViewCommand<AuthByEmailView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AuthByEmailView) {
            mvpView.showToast(messageResId)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AuthByEmailView in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<AuthByEmailView>("hideKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AuthByEmailView) {
            mvpView.hideKeyboard()
        }
    }
}
