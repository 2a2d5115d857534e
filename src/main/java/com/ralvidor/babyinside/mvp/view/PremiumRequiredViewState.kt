/*
 * Moxy view state for PremiumRequiredView: every method, its own and the inherited ones, becomes a
 * one-execution command that is queued, run on each attached view, then dropped. A call made with
 * no view attached stays in the queue and is replayed once, in call order, when a view attaches.
 * For example, a dismissDialog issued while detached still reaches the next attached view.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.PremiumItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PremiumRequiredView$$State` : MvpViewState<PremiumRequiredView>(), PremiumRequiredView {

    override fun updatePremiumItems(list: List<PremiumItem>) {
        // The command stores the list reference as passed, with no copy, so a replay shows
        // whatever that list holds at replay time.
        val command = UpdatePremiumItemsCommand(list)
        viewCommands.beforeApply(command)

        // Without a view, returning here leaves the items update queued, and the next view to
        // attach gets it once.
        if (hasNotView()) return

        views.forEach {
            it.updatePremiumItems(list)
        }

        // Removes the delivered command, so a view that attaches afterwards is not handed this
        // list again.
        viewCommands.afterApply(command)
    }

    inner class UpdatePremiumItemsCommand(val list: List<PremiumItem>) :
        ViewCommand<PremiumRequiredView>("updatePremiumItems", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PremiumRequiredView) {
            mvpView
                .updatePremiumItems(list)
        }
    }

    /**
     * Two dismissDialog calls while detached queue two commands, and both run on the next attach.
     */
    override fun dismissDialog() {
        val command = DismissDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.dismissDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class DismissDialogCommand :
        ViewCommand<PremiumRequiredView>("dismissDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PremiumRequiredView) {
            mvpView
                .dismissDialog()
        }
    }

    /**
     * The message is held as given. With no view attached, it is shown once on the next attach and
     * not to any view that attaches after that.
     */
    override fun showRestoreResultDialog(message: String) {
        val command = ShowRestoreResultDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRestoreResultDialog(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowRestoreResultDialogCommand(val message: String) :
        ViewCommand<PremiumRequiredView>("showRestoreResultDialog", OneExecutionStateStrategy::class.java) {

        /**
         * Invoked by Moxy during replay with the stored message.
         */
        override fun apply(mvpView: PremiumRequiredView) {
            mvpView
                .showRestoreResultDialog(message)
        }
    }

    /**
     * This inherited progress call is delivered the same once-only way as the dialog calls above.
     */
    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateProgress(inProgress)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateProgressCommand(val inProgress: Boolean) :
        ViewCommand<PremiumRequiredView>("updateProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PremiumRequiredView) {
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
        ViewCommand<PremiumRequiredView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PremiumRequiredView) {
            mvpView
                .showToast(message)
        }
    }

    /**
     * Resource-id toasts use ShowToast1Command. It shares the showToast tag with ShowToastCommand,
     * yet is queued and removed independently.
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
        ViewCommand<PremiumRequiredView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PremiumRequiredView) {
            mvpView
                .showToast(messageId)
        }
    }

    /**
     * Queued like the rest, so a keyboard hide requested while detached is applied once to the
     * next view.
     */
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
        ViewCommand<PremiumRequiredView>("hideKeyboard", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PremiumRequiredView) {
            mvpView
                .hideKeyboard()
        }
    }
}
