/*
 * Queues user agreement screen calls for attached views and for views that attach later. Every
 * command here uses one-execution: beforeApply appends it, it is delivered to each attached view,
 * and afterApply removes it. If no view is attached, the command waits and is replayed once on
 * attach. Besides the agreement update and back navigation, it forwards the progress, toast and
 * keyboard calls inherited from BaseMvpView.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.auth.Agreement
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `UserAgreementView$$State` : MvpViewState<UserAgreementView>(), UserAgreementView {

    override fun updateAgreement(agreement: Agreement) {
        var command = UpdateAgreementCommand(agreement)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateAgreement(agreement)
        }
        viewCommands.afterApply(command)
    }

    override fun backToPrevious(success: Boolean) {
        // Because back navigation is one-execution, a result sent while no view is attached is
        // still delivered once on attach, and it is not repeated when the view is later
        // re-created.
        var command = BackToPreviousCommand(success)
        viewCommands.beforeApply(command)
        // The early return skips afterApply, which is what keeps the command for replay.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.backToPrevious(success)
        }
        viewCommands.afterApply(command)
    }

    override fun updateProgress(progress: Boolean) {
        var command = UpdateProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateProgress(progress)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        var command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(messageResId: Int) {
        var command = ShowToast1Command(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showToast(messageResId)
        }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        var command = HideKeyboardCommand()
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
     * Holds the agreement reference until delivery, so a late view gets the same object that was
     * passed here.
     */
    inner class UpdateAgreementCommand(@JvmField
    val agreement: Agreement) : ViewCommand<UserAgreementView>("updateAgreement", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserAgreementView) {
            mvpView.updateAgreement(agreement)
        }
    }

    /**
     * Passes the success flag unchanged to backToPrevious on each view it is applied to.
     */
    inner class BackToPreviousCommand(@JvmField
    val success: Boolean) : ViewCommand<UserAgreementView>("backToPrevious", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserAgreementView) {
            mvpView.backToPrevious(success)
        }
    }

    inner class UpdateProgressCommand(@JvmField
    val progress: Boolean) : ViewCommand<UserAgreementView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserAgreementView) {
            mvpView.updateProgress(progress)
        }
    }

    inner class ShowToastCommand(@JvmField
    val message: String) : ViewCommand<UserAgreementView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserAgreementView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Int overload of showToast; it shares the showToast tag but calls the resource id version.
     */
    inner class ShowToast1Command(@JvmField
    val messageResId: Int) : ViewCommand<UserAgreementView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserAgreementView) {
            mvpView.showToast(messageResId)
        }
    }

    /**
     * Has no payload, so each queued instance hides the keyboard once when applied.
     */
    inner class HideKeyboardCommand : ViewCommand<UserAgreementView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserAgreementView) {
            mvpView.hideKeyboard()
        }
    }
}
