/*
 * Sits between a presenter and attached AddBabyView instances, turning each call into a command
 * object. Each method queues its command, forwards the call directly to every attached view, then
 * tells the queue it was applied. All commands use the one-execution strategy: a call made while
 * no view is attached waits in the queue, is replayed once when a view attaches, and is then
 * dropped. The date picker bounds come from AddBabyView and the other calls from BaseMvpView.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AddBabyView$$State` : MvpViewState<AddBabyView>(), AddBabyView {

    override fun updateDatePicker(minDate: Long, maxDate: Long) {
        val command = UpdateDatePickerCommand(minDate, maxDate)
        // Queued before the attach check so the call survives when no view is attached; the
        // one-execution strategy appends it to the end of the queue.
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued and is applied when a view later
        // attaches.
        if (hasNotView()) {
            return
        }

        for (view: AddBabyView in views) {
            view.updateDatePicker(minDate, maxDate)
        }

        // Removes the command from the queue now that attached views have run it, so a later
        // reattach does not repeat it.
        viewCommands.afterApply(command)
    }

    inner class UpdateDatePickerCommand(val minDate: Long, val maxDate: Long) :
        ViewCommand<AddBabyView>("updateDatePicker", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AddBabyView) {
            mvpView.updateDatePicker(minDate, maxDate)
        }
    }

    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AddBabyView in views) {
            view.updateProgress(inProgress)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateProgressCommand(val inProgress: Boolean) :
        ViewCommand<AddBabyView>("updateProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AddBabyView) {
            mvpView.updateProgress(inProgress)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AddBabyView in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<AddBabyView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AddBabyView) {
            mvpView.showToast(message)
        }
    }

    override fun showToast(messageResId: Int) {
        val command = ShowToast1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AddBabyView in views) {
            view.showToast(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the "showToast" tag with ShowToastCommand; one-execution removal is by command
     * instance, so the two overloads do not displace each other.
     */
    inner class ShowToast1Command(val messageResId: Int) :
        ViewCommand<AddBabyView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AddBabyView) {
            mvpView.showToast(messageResId)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AddBabyView in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<AddBabyView>("hideKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: AddBabyView) {
            mvpView.hideKeyboard()
        }
    }
}
