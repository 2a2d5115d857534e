/*
 * Relays presenter calls to attached sign-up views. Every method wraps its arguments in a command,
 * registers it with viewCommands, calls each attached view and then reports completion to the
 * queue. All commands use OneExecutionStateStrategy, so each is delivered once. A call made while
 * no view is attached waits in the queue and runs when one attaches.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `RegisterByEmailView$$State` : MvpViewState<RegisterByEmailView>(), RegisterByEmailView {

    override fun signUpComplete() {
        val command = SignUpCompleteCommand()
        // Registered before the view check; without this, a sign-up completion reached while
        // detached would be lost.
        viewCommands.beforeApply(command)

        // afterApply is not reached on this path, which is what keeps the queued command alive for
        // a later attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.signUpComplete()
        }

        // For a one-shot strategy this removes the command, so a view that attaches afterwards
        // never receives it.
        viewCommands.afterApply(command)
    }

    override fun updateValidationState(emailState: ValidationState, passwordsState: Pair<ValidationState, ValidationState>) {
        // The pair holds two password states. Because this is a one-shot command, a view that
        // attaches after delivery gets no validation state from the queue.
        val command = UpdateValidationStateCommand(emailState, passwordsState)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateValidationState(emailState, passwordsState)
        }

        viewCommands.afterApply(command)
    }

    override fun showEmailAlreadyExist() {
        val command = ShowEmailAlreadyExistCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmailAlreadyExist()
        }

        viewCommands.afterApply(command)
    }

    override fun updateProgress(inProgress: Boolean) {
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

    override fun showToast(res: Int) {
        val command = ShowToast1Command(res)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(res)
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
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

    /**
     * Repeated sign-up completions while detached each queue their own instance and are all
     * delivered in order on attach.
     */
    inner class SignUpCompleteCommand : ViewCommand<RegisterByEmailView>("signUpComplete", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterByEmailView) {
            mvpView.signUpComplete()
        }
    }

    /**
     * Keeps both arguments as given and passes them unchanged to the view when the queued command
     * is applied.
     */
    inner class UpdateValidationStateCommand(val emailState: ValidationState, val passwordsState: Pair<ValidationState, ValidationState>) : ViewCommand<RegisterByEmailView>("updateValidationState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterByEmailView) {
            mvpView.updateValidationState(emailState, passwordsState)
        }
    }

    inner class ShowEmailAlreadyExistCommand : ViewCommand<RegisterByEmailView>("showEmailAlreadyExist", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterByEmailView) {
            mvpView.showEmailAlreadyExist()
        }
    }

    inner class UpdateProgressCommand(val inProgress: Boolean) : ViewCommand<RegisterByEmailView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterByEmailView) {
            mvpView.updateProgress(inProgress)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<RegisterByEmailView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterByEmailView) {
            mvpView.showToast(message)
        }
    }

    /**
     * ShowToastCommand and ShowToast1Command carry the String and Int overloads. They share the
     * showToast tag, but with this strategy both can sit in the queue at once.
     */
    inner class ShowToast1Command(val res: Int) : ViewCommand<RegisterByEmailView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterByEmailView) {
            mvpView.showToast(res)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<RegisterByEmailView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterByEmailView) {
            mvpView.hideKeyboard()
        }
    }

}
