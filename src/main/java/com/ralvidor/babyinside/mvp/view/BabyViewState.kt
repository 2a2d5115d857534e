/*
 * Moxy view state for BabyView, covering its own count update and the progress, toast and keyboard
 * commands inherited from BaseMvpView. Every method queues its command, forwards it to each
 * attached view and calls afterApply; the strategy chosen per command decides what stays queued.
 * The count command uses AddToEndSingleStrategy, so only the latest count is kept and replayed on
 * reattach. The other commands run once.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BabyView$$State` : MvpViewState<BabyView>(), BabyView {
    override fun updateUnreadNotificationsCount(count: Int) {
        val updateUnreadNotificationsCountCommand = UpdateUnreadNotificationsCountCommand(count)
        viewCommands.beforeApply(updateUnreadNotificationsCountCommand)

        if (hasNotView()) return
        for (view in views) {
            view.updateUnreadNotificationsCount(count)
        }

        // AddToEndSingleStrategy leaves this command queued. beforeApply has already removed any
        // older command of the same class, so after calls with 3 and then 5, only 5 is replayed.
        viewCommands.afterApply(updateUnreadNotificationsCountCommand)
    }

    override fun updateProgress(isVisible: Boolean) {
        val updateProgressCommand = UpdateProgressCommand(isVisible)
        viewCommands.beforeApply(updateProgressCommand)

        if (hasNotView()) return
        for (view in views) {
            view.updateProgress(isVisible)
        }

        viewCommands.afterApply(updateProgressCommand)
    }

    override fun showToast(message: String) {
        val showToastCommand = ShowToastCommand(message)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(showToastCommand)
    }

    override fun showToast(messageId: Int) {
        // Uses ShowToast1Command, a class separate from the String overload's command, although
        // both carry the tag showToast.
        val showToastCommand = ShowToast1Command(messageId)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) return
        for (view in views) {
            view.showToast(messageId)
        }

        viewCommands.afterApply(showToastCommand)
    }

    /**
     * Takes no arguments, so the queued command carries no data and a replay only repeats the
     * call.
     */
    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        viewCommands.beforeApply(hideKeyboardCommand)

        if (hasNotView()) return
        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(hideKeyboardCommand)
    }

    /**
     * The count is stored as given; zero or negative values pass through unchanged to the view.
     */
    inner class UpdateUnreadNotificationsCountCommand(val count: Int) :
        ViewCommand<BabyView>("updateUnreadNotificationsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BabyView) {
            mvpView.updateUnreadNotificationsCount(count)
        }
    }

    inner class UpdateProgressCommand(val isVisible: Boolean) :
        ViewCommand<BabyView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BabyView) {
            mvpView.updateProgress(isVisible)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<BabyView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BabyView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val messageId: Int) :
        ViewCommand<BabyView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BabyView) {
            mvpView.showToast(messageId)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<BabyView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BabyView) {
            mvpView.hideKeyboard()
        }
    }
}
