/*
 * Buffers the calls a presenter makes to PostCommentActionView screens, so that calls made while
 * no screen is attached are not lost. Each override wraps its arguments in a matching inner
 * command, passes it to viewCommands.beforeApply, forwards the call to every attached view, and
 * then calls afterApply. All nine commands use OneExecutionStateStrategy. A call made while
 * detached stays queued and is replayed once to the next view that attaches. A call delivered to a
 * live view is dropped from the queue by afterApply.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PostCommentActionView$$State` : MvpViewState<PostCommentActionView>(),
    PostCommentActionView {
    /**
     * beforeApply runs before the view check so the command is queued even when nothing is
     * attached. For example, updateCommentStatus(true) made while detached is kept and later
     * applied to the first view that attaches.
     */
    override fun updateCommentStatus(isSelfComment: Boolean) {
        val command = UpdateCommentStatusCommand(isSelfComment)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued for replay. When views are
        // present, afterApply removes it after the loop has delivered it.
        if (hasNotView()) return
        // Every attached view gets the same call, in the iteration order of views. If one view
        // throws, the loop stops and afterApply is never reached.
        for (view in views) {
            view.updateCommentStatus(isSelfComment)
        }
        viewCommands.afterApply(command)
    }

    override fun notifyCommentDeleted() {
        val command = NotifyCommentDeletedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.notifyCommentDeleted()
        }
        viewCommands.afterApply(command)
    }

    override fun notifyUserSubscribed() {
        val command = NotifyUserSubscribedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.notifyUserSubscribed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * dismiss and exit are queued like the other calls, so a screen that attaches after them still
     * receives each one once.
     */
    override fun dismiss() {
        val command = DismissCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismiss()
        }
        viewCommands.afterApply(command)
    }

    override fun exit() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.exit()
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

    /**
     * This overload takes a string resource id. Its command class is ShowToast1Command, which
     * keeps it apart from the String version, yet both commands carry the tag "showToast".
     */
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
     * Captures the flag when the call is made, so a queued replay passes exactly the value the
     * presenter gave. apply only forwards it.
     */
    inner class UpdateCommentStatusCommand(val isSelfComment: Boolean) :
        ViewCommand<PostCommentActionView>(
            "updateCommentStatus", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostCommentActionView) {
            mvpView.updateCommentStatus(isSelfComment)
        }
    }

    inner class NotifyCommentDeletedCommand :
        ViewCommand<PostCommentActionView>(
            "notifyCommentDeleted", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostCommentActionView) {
            mvpView.notifyCommentDeleted()
        }
    }

    inner class NotifyUserSubscribedCommand :
        ViewCommand<PostCommentActionView>(
            "notifyUserSubscribed", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostCommentActionView) {
            mvpView.notifyUserSubscribed()
        }
    }

    inner class DismissCommand :
        ViewCommand<PostCommentActionView>(
            "dismiss", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostCommentActionView) {
            mvpView.dismiss()
        }
    }

    inner class ExitCommand :
        ViewCommand<PostCommentActionView>(
            "exit", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostCommentActionView) {
            mvpView.exit()
        }
    }

    inner class UpdateProgressCommand(val isInProgress: Boolean) :
        ViewCommand<PostCommentActionView>(
            "updateProgress", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostCommentActionView) {
            mvpView.updateProgress(isInProgress)
        }
    }

    inner class ShowToastCommand(val message: String) :
        ViewCommand<PostCommentActionView>(
            "showToast", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostCommentActionView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Shares the "showToast" tag with ShowToastCommand but is a separate class, so the queue holds
     * the two overloads as distinct commands.
     */
    inner class ShowToast1Command(val messageRes: Int) :
        ViewCommand<PostCommentActionView>(
            "showToast", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostCommentActionView) {
            mvpView.showToast(messageRes)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<PostCommentActionView>(
            "hideKeyboard", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: PostCommentActionView) {
            mvpView.hideKeyboard()
        }
    }
}
