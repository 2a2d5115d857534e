/*
 * Moxy view state for BlackListView, covering its two own commands and the four inherited from
 * BaseMvpView. Each call queues a command, forwards it to every attached view and then lets the
 * strategy prune the queue. setItems uses AddToEndSingleStrategy, so the newest list survives and
 * is replayed on reattach. The removal notice, progress, toasts and keyboard hide use
 * OneExecutionStateStrategy and reach a view only once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.posts.PostBlockedUser
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BlackListView$$State` : MvpViewState<BlackListView>(), BlackListView {
    /**
     * Calling setItems twice, first with five users and then with four, leaves only the four-user
     * command queued, because beforeApply drops the older command of the same class.
     */
    override fun setItems(items: List<PostBlockedUser>) {
        val setItemsCommand = SetItemsCommand(items)
        viewCommands.beforeApply(setItemsCommand)

        if (hasNotView()) return
        for (view in views) {
            view.setItems(items)
        }

        // AddToEndSingleStrategy keeps the command after it is applied, which is why a newly
        // attached view still gets the list.
        viewCommands.afterApply(setItemsCommand)
    }

    /**
     * A notice sent while no view is attached is held and delivered once to the next view. After
     * delivery, afterApply removes it, so a later reattach does not show it again.
     */
    override fun notifyUserDeleteFromBlockList(userId: Int) {
        val notifyUserDeleteFromBlockListCommand = NotifyUserDeleteFromBlockListCommand(userId)
        viewCommands.beforeApply(notifyUserDeleteFromBlockListCommand)

        if (hasNotView()) return
        for (view in views) {
            view.notifyUserDeleteFromBlockList(userId)
        }

        viewCommands.afterApply(notifyUserDeleteFromBlockListCommand)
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

    /**
     * ShowToastCommand and ShowToast1Command share the tag showToast but are distinct classes,
     * which keeps the String and Int overloads apart.
     */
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
        val showToastCommand = ShowToast1Command(messageId)
        viewCommands.beforeApply(showToastCommand)

        if (hasNotView()) return
        for (view in views) {
            view.showToast(messageId)
        }

        viewCommands.afterApply(showToastCommand)
    }

    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        viewCommands.beforeApply(hideKeyboardCommand)

        if (hasNotView()) return
        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(hideKeyboardCommand)
    }

    inner class SetItemsCommand(val items: List<PostBlockedUser>) :
        ViewCommand<BlackListView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BlackListView) {
            mvpView.setItems(items)
        }
    }

    /**
     * The tag is the method name, as for every command in this class.
     */
    inner class NotifyUserDeleteFromBlockListCommand(val userId: Int) :
        ViewCommand<BlackListView>(
            "notifyUserDeleteFromBlockList",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: BlackListView) {
            mvpView.notifyUserDeleteFromBlockList(userId)
        }
    }

    inner class UpdateProgressCommand(val isVisible: Boolean) :
        ViewCommand<BlackListView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlackListView) {
            mvpView.updateProgress(isVisible)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<BlackListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlackListView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val messageId: Int) :
        ViewCommand<BlackListView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlackListView) {
            mvpView.showToast(messageId)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<BlackListView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlackListView) {
            mvpView.hideKeyboard()
        }
    }
}
