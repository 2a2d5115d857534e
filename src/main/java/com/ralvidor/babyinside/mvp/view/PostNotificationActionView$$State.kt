/*
 * Relays presenter calls to attached PostNotificationActionView screens and queues them for views
 * that attach later. Each override builds a command, passes it through viewCommands.beforeApply,
 * forwards the call to every view, and ends with afterApply. The two notification callbacks use
 * AddToEndSingleStrategy and stay queued after delivery, so a view that reattaches sees them
 * again. The four inherited calls use OneExecutionStateStrategy and are replayed at most once.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PostNotificationActionView$$State` : MvpViewState<PostNotificationActionView>(),
    PostNotificationActionView {
    /**
     * Under AddToEndSingleStrategy, beforeApply puts this command at the end of the queue in place
     * of an earlier one of the same kind. Two read-status changes therefore leave a single queued
     * entry.
     */
    override fun notifyReadStatusChange() {
        val command = NotifyReadStatusChangeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.notifyReadStatusChange()
        }
        // afterApply does not drop AddToEndSingle commands, so after delivery this one remains for
        // views that attach later.
        viewCommands.afterApply(command)
    }

    /**
     * The same queueing applies here: after a deletion is reported, every newly attached view
     * receives notifyNotificationDeleted as part of its replay.
     */
    override fun notifyNotificationDeleted() {
        val command = NotifyNotificationDeletedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.notifyNotificationDeleted()
        }
        viewCommands.afterApply(command)
    }

    override fun updateProgress(
        isInProgress: Boolean
    ) {
        // Unlike the two calls above, this uses OneExecutionStateStrategy. A progress change
        // reaches each view at most once and is not replayed on reattach after delivery.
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
     * The command has no arguments, so each instance is interchangeable and only its place in the
     * queue matters.
     */
    inner class NotifyReadStatusChangeCommand :
        ViewCommand<PostNotificationActionView>(
            "notifyReadStatusChange", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationActionView) {
            mvpView.notifyReadStatusChange()
        }
    }

    inner class NotifyNotificationDeletedCommand :
        ViewCommand<PostNotificationActionView>(
            "notifyNotificationDeleted", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationActionView) {
            mvpView.notifyNotificationDeleted()
        }
    }

    /**
     * isInProgress is captured at call time, so a replay shows the value from the moment of the
     * call, not a current one.
     */
    inner class UpdateProgressCommand(val isInProgress: Boolean) :
        ViewCommand<PostNotificationActionView>(
            "updateProgress", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationActionView) {
            mvpView.updateProgress(isInProgress)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<PostNotificationActionView>(
            "showToast", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationActionView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<PostNotificationActionView>(
            "showToast", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationActionView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<PostNotificationActionView>(
            "hideKeyboard", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostNotificationActionView) {
            mvpView.hideKeyboard()
        }
    }
}
