/*
 * Forwards each call on the confirm-step view to the attached views and records it as a Moxy
 * command, so a presenter can call it before a view attaches or between attachments. Each method
 * builds a ViewCommand holding its arguments and passes it to viewCommands.beforeApply. It returns
 * early if no view is attached; otherwise it calls the same method on each view and then calls
 * afterApply. Every command uses OneExecutionStateStrategy, which keeps a command queued from
 * beforeApply until afterApply, so a command issued with no view attached waits and is replayed
 * once through its apply method.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PasswordRecoveryConfirmStepView$$State` : MvpViewState<PasswordRecoveryConfirmStepView>(), PasswordRecoveryConfirmStepView {

    override fun updateCodeConfirmedState(isConfirmed: Boolean) {
        val command = UpdateCodeConfirmedStateCommand(isConfirmed)
        // Queuing before the view check is what keeps the command when no view is present; moving
        // it below the return would drop calls made while detached.
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued and afterApply is skipped, so it is not
        // removed yet.
        if (hasNotView()) {
            return
        }

        // Calls every attached view directly rather than through the command; the command object
        // is only the record used for replay.
        for (view in views) {
            view.updateCodeConfirmedState(isConfirmed)
        }

        // Under the one-execution strategy this removes the delivered command from the queue, so a
        // later attach does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * Captures isConfirmed so a queued call replays with the same value; the first constructor
     * argument is the command's tag and the second picks its strategy.
     */
    inner class UpdateCodeConfirmedStateCommand(
        val isConfirmed: Boolean
    ) : ViewCommand<PasswordRecoveryConfirmStepView>("updateCodeConfirmedState", OneExecutionStateStrategy::class.java) {
        /**
         * Invoked when queued commands are replayed to a newly attached view.
         */
        override fun apply(mvpView: PasswordRecoveryConfirmStepView) {
            mvpView.updateCodeConfirmedState(isConfirmed)
        }
    }

    override fun updateCodeConfirmedEnableStatus(isEnable: Boolean) {
        val command = UpdateCodeConfirmedEnableStatusCommand(isEnable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateCodeConfirmedEnableStatus(isEnable)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateCodeConfirmedEnableStatusCommand(
        val isEnable: Boolean
    ) : ViewCommand<PasswordRecoveryConfirmStepView>("updateCodeConfirmedEnableStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryConfirmStepView) {
            mvpView.updateCodeConfirmedEnableStatus(isEnable)
        }
    }

    override fun updateCodeResendTime(time: String) {
        val command = UpdateCodeResendTimeCommand(time)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateCodeResendTime(time)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateCodeResendTimeCommand(
        val time: String
    ) : ViewCommand<PasswordRecoveryConfirmStepView>("updateCodeResendTime", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryConfirmStepView) {
            mvpView.updateCodeResendTime(time)
        }
    }

    /**
     * Both validation states travel in one command, so a replay restores them together rather than
     * one without the other.
     */
    override fun updatePasswordValidationState(
        passwordState: ValidationState,
        confirmPasswordState: ValidationState
    ) {
        val command = UpdatePasswordValidationStateCommand(passwordState, confirmPasswordState)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updatePasswordValidationState(passwordState, confirmPasswordState)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdatePasswordValidationStateCommand(
        val passwordState: ValidationState,
        val confirmPasswordState: ValidationState
    ) : ViewCommand<PasswordRecoveryConfirmStepView>("updatePasswordValidationState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryConfirmStepView) {
            mvpView.updatePasswordValidationState(passwordState, confirmPasswordState)
        }
    }

    override fun showChangeSuccessDialog() {
        // Carries no data, but a new instance is created per call, so two calls while detached
        // queue two dialog commands.
        val command = ShowChangeSuccessDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showChangeSuccessDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowChangeSuccessDialogCommand : ViewCommand<PasswordRecoveryConfirmStepView>("showChangeSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryConfirmStepView) {
            mvpView.showChangeSuccessDialog()
        }
    }

    /** Base Mvp View */

    override fun updateProgress(inProgress: Boolean) {
        // Methods inherited from BaseMvpView follow the same forwarding pattern and also run under
        // OneExecutionStateStrategy here.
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
    ) : ViewCommand<PasswordRecoveryConfirmStepView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryConfirmStepView) {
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
    ) : ViewCommand<PasswordRecoveryConfirmStepView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryConfirmStepView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(messageRes: Int) {
        // The Int overload of showToast gets its own command class because ShowToastCommand
        // already holds the String variant.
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
     * Shares the tag "showToast" with ShowToastCommand; the two differ by class and by the type of
     * their stored argument.
     */
    inner class ShowToast1Command(
        val messageRes: Int
    ) : ViewCommand<PasswordRecoveryConfirmStepView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryConfirmStepView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * A hide request made while no view is attached is kept and applied on the next attach.
     */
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

    inner class HideKeyboardCommand : ViewCommand<PasswordRecoveryConfirmStepView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PasswordRecoveryConfirmStepView) {
            mvpView.hideKeyboard()
        }
    }
}
