/*
 * Records and forwards calls for the email step of password recovery, using the same pattern for
 * each method. It builds a command holding the arguments, queues it through
 * viewCommands.beforeApply, delivers it to each attached view, then calls afterApply.
 * OneExecutionStateStrategy keeps each command only until it has been delivered once, either
 * directly or by replay when a view attaches after being absent.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PasswordRecoveryEmailStepView$$State` : MvpViewState<PasswordRecoveryEmailStepView>(), PasswordRecoveryEmailStepView {

    override fun updateValidationState(emailState: ValidationState) {
        val command = UpdateValidationStateCommand(emailState)
        // Queued first so that a validation result sent while no view is attached is not lost.
        viewCommands.beforeApply(command)

        // Returning here leaves the command in the queue; afterApply runs only once a view has
        // actually received it.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateValidationState(emailState)
        }

        // Removes the delivered command, so reattaching the view later does not show the
        // validation state again.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps emailState so a replay through apply passes the same value the presenter sent.
     */
    inner class UpdateValidationStateCommand(
        val emailState: ValidationState
    ) : ViewCommand<PasswordRecoveryEmailStepView>("updateValidationState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryEmailStepView) {
            mvpView.updateValidationState(emailState)
        }
    }

    override fun showEmailNotFoundDialog() {
        val command = ShowEmailNotFoundDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmailNotFoundDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has no fields since the dialog call takes no arguments; each call still creates and queues a
     * separate instance.
     */
    inner class ShowEmailNotFoundDialogCommand : ViewCommand<PasswordRecoveryEmailStepView>("showEmailNotFoundDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryEmailStepView) {
            mvpView.showEmailNotFoundDialog()
        }
    }

    /** Base Mvp View */

    override fun updateProgress(inProgress: Boolean) {
        // Inherited BaseMvpView methods are forwarded the same way and also use the one-execution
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
    ) : ViewCommand<PasswordRecoveryEmailStepView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryEmailStepView) {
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
    ) : ViewCommand<PasswordRecoveryEmailStepView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryEmailStepView) {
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
     * Same tag as ShowToastCommand; this class stores the Int argument of the other showToast
     * overload.
     */
    inner class ShowToast1Command(
        val messageRes: Int
    ) : ViewCommand<PasswordRecoveryEmailStepView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryEmailStepView) {
            mvpView.showToast(messageRes)
        }
    }

    override fun hideKeyboard() {
        // A hide issued with no view attached is applied when a view next attaches.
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

    inner class HideKeyboardCommand : ViewCommand<PasswordRecoveryEmailStepView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryEmailStepView) {
            mvpView.hideKeyboard()
        }
    }
}
