/*
 * Relays ChangeProfilePasswordView calls from a presenter to the attached views, covering both the
 * screen's own methods and the ones inherited from BaseMvpView. Every method follows one sequence:
 * build a command with the arguments, call beforeApply, return early if no view is attached,
 * otherwise call each view and then afterApply. Every command uses OneExecutionStateStrategy, so a
 * call made while detached is queued and then applied exactly once to the next view through the
 * command's apply.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.ValidationState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ChangeProfilePasswordView$$State` : MvpViewState<ChangeProfilePasswordView>(), ChangeProfilePasswordView {

    override fun updatePasswordValidationState(currentPasswordState: ValidationState,
                                               passwordState: ValidationState,
                                               confirmPasswordState: ValidationState) {
        // All three states travel in one command, so a replay updates the three fields together
        // rather than one at a time.
        val command = UpdatePasswordValidationStateCommand(currentPasswordState, passwordState, confirmPasswordState)
        viewCommands.beforeApply(command)

        // With no view attached, the command is left in the queue by beforeApply, and the next
        // attached view receives it once.
        if (hasNotView()) {
            return
        }

        views.forEach { it.updatePasswordValidationState(currentPasswordState, passwordState, confirmPasswordState) }
        viewCommands.afterApply(command)
    }

    override fun showInvalidInputsError() {
        // Commands without data still get a fresh instance on each call, so two calls made while
        // detached queue two error displays.
        val command = ShowInvalidInputsErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showInvalidInputsError() }
        viewCommands.afterApply(command)
    }

    override fun showChangeSuccessDialog() {
        val command = ShowChangeSuccessDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showChangeSuccessDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * updateProgress, both showToast overloads and hideKeyboard come from BaseMvpView and are
     * relayed here with the same one-execution strategy as the screen's own methods.
     */
    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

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
     * The two showToast overloads need separate command classes: ShowToastCommand for text and
     * ShowToast1Command for an Int message, both tagged "showToast".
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

    /**
     * The name passed to ViewCommand is the method the command stands for; apply calls that method
     * on the given view with the stored values.
     */
    inner class UpdatePasswordValidationStateCommand(val currentPasswordState: ValidationState,
                                                     val passwordState: ValidationState,
                                                     val confirmPasswordState: ValidationState) : ViewCommand<ChangeProfilePasswordView>("updatePasswordValidationState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChangeProfilePasswordView) {
            mvpView.updatePasswordValidationState(this.currentPasswordState, this.passwordState, this.confirmPasswordState)
        }
    }

    inner class ShowInvalidInputsErrorCommand : ViewCommand<ChangeProfilePasswordView>("showInvalidInputsError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChangeProfilePasswordView) {
            mvpView.showInvalidInputsError()
        }
    }

    inner class ShowChangeSuccessDialogCommand : ViewCommand<ChangeProfilePasswordView>("showChangeSuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChangeProfilePasswordView) {
            mvpView.showChangeSuccessDialog()
        }
    }

    inner class UpdateProgressCommand(val inProgress: Boolean) : ViewCommand<ChangeProfilePasswordView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChangeProfilePasswordView) {
            mvpView.updateProgress(this.inProgress)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<ChangeProfilePasswordView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChangeProfilePasswordView) {
            mvpView.showToast(this.message)
        }
    }

    /**
     * Shares the "showToast" tag with ShowToastCommand; only the stored Int tells them apart, and
     * it makes apply resolve to the Int overload.
     */
    inner class ShowToast1Command(val message: Int) : ViewCommand<ChangeProfilePasswordView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChangeProfilePasswordView) {
            mvpView.showToast(this.message)
        }
    }

    /**
     * Carries no data; a replay simply calls hideKeyboard on the view being restored.
     */
    inner class HideKeyboardCommand : ViewCommand<ChangeProfilePasswordView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChangeProfilePasswordView) {
            mvpView.hideKeyboard()
        }
    }
}
