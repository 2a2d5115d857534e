/*
 * Mediates between a presenter and PostNotificationsView screens: each call is stored as a command
 * in viewCommands and forwarded to every attached view. setNotifications uses
 * AddToEndSingleStrategy, so the latest list stays queued and is handed to any view that attaches,
 * including one that reattaches after rotation. The other calls use OneExecutionStateStrategy, so
 * each is delivered once, either live or on the next attach, and is then removed by afterApply or
 * by the replay.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.posts.PostNotification

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PostNotificationsView$$State` : MvpViewState<PostNotificationsView>(),
    PostNotificationsView {
    /**
     * With AddToEndSingleStrategy, calling this with list A and then list B keeps only B queued. A
     * view attaching afterwards receives B once, not A and then B.
     */
    override fun setNotifications(notifications: List<PostNotification>) {
        val command = SetNotificationsCommand(notifications)
        viewCommands.beforeApply(command)
        // The list is queued before this check, so a presenter can set notifications before any
        // screen exists and they still appear when it attaches.
        if (hasNotView()) return
        for (view in views) {
            view.setNotifications(notifications)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error show and hide are separate one-shot commands. If showLoadNotificationsError and then
     * hideLoadNotificationsError are called while detached, both replay in that order and the view
     * ends with the error hidden.
     */
    override fun showLoadNotificationsError() {
        val command = ShowLoadNotificationsErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadNotificationsError()
        }
        viewCommands.afterApply(command)
    }

    override fun hideLoadNotificationsError() {
        val command = HideLoadNotificationsErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoadNotificationsError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The visibility flag is queued as a one-shot command, so it reaches a view once and is not
     * restored on a later reattach.
     */
    override fun updateLoadingNotificationsVisibility(visible: Boolean) {
        val command = UpdateLoadingNotificationsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateLoadingNotificationsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * cancelLoading carries no data. It is queued like the other one-shot commands when no view is
     * attached.
     */
    override fun cancelLoading() {
        val command = CancelLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.cancelLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun updateProgress(
        isInProgress: Boolean
    ) {
        val command = UpdateProgressCommand(isInProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateProgress(isInProgress)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(
        message: String
    ) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(
        messageRes: Int
    ) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showToast(messageRes)
        }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the list it was given and passes the same list reference on every replay.
     * Edits made to that list after the call are visible when it is replayed.
     */
    inner class SetNotificationsCommand(val notifications: List<PostNotification>) :
        ViewCommand<PostNotificationsView>(
            "setNotifications", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationsView) {
            mvpView.setNotifications(notifications)
        }
    }

    inner class ShowLoadNotificationsErrorCommand :
        ViewCommand<PostNotificationsView>(
            "showLoadNotificationsError", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationsView) {
            mvpView.showLoadNotificationsError()
        }
    }

    inner class HideLoadNotificationsErrorCommand :
        ViewCommand<PostNotificationsView>(
            "hideLoadNotificationsError", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationsView) {
            mvpView.hideLoadNotificationsError()
        }
    }

    /**
     * Stores the visible flag from the call; apply forwards it to
     * updateLoadingNotificationsVisibility.
     */
    inner class UpdateLoadingNotificationsVisibilityCommand(val visible: Boolean) :
        ViewCommand<PostNotificationsView>(
            "updateLoadingNotificationsVisibility", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationsView) {
            mvpView.updateLoadingNotificationsVisibility(visible)
        }
    }

    inner class CancelLoadingCommand :
        ViewCommand<PostNotificationsView>(
            "cancelLoading", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationsView) {
            mvpView.cancelLoading()
        }
    }

    inner class UpdateProgressCommand(val isInProgress: Boolean) :
        ViewCommand<PostNotificationsView>(
            "updateProgress", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationsView) {
            mvpView.updateProgress(isInProgress)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<PostNotificationsView>(
            "showToast", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationsView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Takes a resource id rather than text and shares the "showToast" tag with ShowToastCommand.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<PostNotificationsView>(
            "showToast", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationsView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<PostNotificationsView>(
            "hideKeyboard", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationsView) {
            mvpView.hideKeyboard()
        }
    }
}
