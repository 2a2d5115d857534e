/*
 * Sits between a presenter and any PostsActionView instances, mirroring every interface method as
 * a command object. A call first registers its command. If views are attached, it runs the method
 * on each of them and lets the one-execution strategy drop the command. With no view attached the
 * command stays queued, and Moxy replays the queue in call order when a view attaches, dropping
 * each replayed command afterwards.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PostsActionView$$State` : MvpViewState<PostsActionView>(), PostsActionView {

    override fun dismiss() {
        val command = DismissCommand()
        // Registering before the attached-view check is required; reversing the order would lose
        // calls made while no view is attached.
        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached. The early return keeps dismiss pending, so
        // a view attached later still receives it.
        if (hasNotView()) return

        // Every attached view receives dismiss, not just one of them.
        views.forEach {
            it.dismiss()
        }

        // afterApply runs only once the call has reached live views. For this strategy it removes
        // the command, so no later attach sees it.
        viewCommands.afterApply(command)
    }

    /**
     * This command takes no arguments, yet a new instance is made per call, so two calls while
     * detached queue two dismissals.
     */
    inner class DismissCommand :
        ViewCommand<PostsActionView>("dismiss", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsActionView) {
            mvpView
                .dismiss()
        }
    }

    /**
     * The interface gives this method an empty body, but the state still queues it, so a view that
     * overrides it receives the call.
     */
    override fun notifyPostDeleted() {
        val command = NotifyPostDeletedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyPostDeleted()
        }

        viewCommands.afterApply(command)
    }

    inner class NotifyPostDeletedCommand :
        ViewCommand<PostsActionView>("notifyPostDeleted", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsActionView) {
            mvpView
                .notifyPostDeleted()
        }
    }

    override fun notifyUserSubscribeStatusChange(isSubscribed: Boolean) {
        // The Boolean is captured now. Calling true then false while detached replays both in that
        // order, leaving the view on false.
        val command = NotifyUserSubscribeStatusChangeCommand(isSubscribed)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyUserSubscribeStatusChange(isSubscribed)
        }

        viewCommands.afterApply(command)
    }

    inner class NotifyUserSubscribeStatusChangeCommand(val isSubscribed: Boolean) :
        ViewCommand<PostsActionView>("notifyUserSubscribeStatusChange", OneExecutionStateStrategy::class.java) {

        /**
         * apply passes the stored flag straight through and keeps no link to any later state of
         * the caller.
         */
        override fun apply(mvpView: PostsActionView) {
            mvpView
                .notifyUserSubscribeStatusChange(isSubscribed)
        }
    }

    override fun notifyUserCommentNotifyStatusChange(isNotify: Boolean) {
        val command = NotifyUserCommentNotifyStatusChangeCommand(isNotify)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyUserCommentNotifyStatusChange(isNotify)
        }

        viewCommands.afterApply(command)
    }

    inner class NotifyUserCommentNotifyStatusChangeCommand(val isNotify: Boolean) :
        ViewCommand<PostsActionView>("notifyUserCommentNotifyStatusChange", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsActionView) {
            mvpView
                .notifyUserCommentNotifyStatusChange(isNotify)
        }
    }

    /**
     * Follows the same queue-then-deliver path as the other notifications, so a block toggle made
     * while detached is not lost.
     */
    override fun notifyUserBlockedStatusChange(isBlocked: Boolean) {
        val command = NotifyUserBlockedStatusChangeCommand(isBlocked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyUserBlockedStatusChange(isBlocked)
        }

        viewCommands.afterApply(command)
    }

    inner class NotifyUserBlockedStatusChangeCommand(val isBlocked: Boolean) :
        ViewCommand<PostsActionView>("notifyUserBlockedStatusChange", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsActionView) {
            mvpView
                .notifyUserBlockedStatusChange(isBlocked)
        }
    }

    override fun notifyPostHided() {
        val command = NotifyPostHidedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyPostHided()
        }

        viewCommands.afterApply(command)
    }

    inner class NotifyPostHidedCommand :
        ViewCommand<PostsActionView>("notifyPostHided", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsActionView) {
            mvpView
                .notifyPostHided()
        }
    }

    /**
     * Both arguments are captured together, so a replay pairs each postId with its own flag. For
     * example, (5, true) then (7, false) while detached reach the view as two separate updates.
     */
    override fun updateFavoritesStatus(postId: Int, inFavorite: Boolean) {
        val command = UpdateFavoritesStatusCommand(postId, inFavorite)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateFavoritesStatus(postId, inFavorite)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateFavoritesStatusCommand(val postId: Int, val inFavorite: Boolean) :
        ViewCommand<PostsActionView>("updateFavoritesStatus", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsActionView) {
            mvpView
                .updateFavoritesStatus(postId, inFavorite)
        }
    }

    /**
     * isSelfPost is captured per call. Nothing here compares it with an earlier value, so repeated
     * identical calls all reach the view.
     */
    override fun updateUserStatus(isSelfPost: Boolean) {
        val command = UpdateUserStatusCommand(isSelfPost)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateUserStatus(isSelfPost)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateUserStatusCommand(val isSelfPost: Boolean) :
        ViewCommand<PostsActionView>("updateUserStatus", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsActionView) {
            mvpView
                .updateUserStatus(isSelfPost)
        }
    }

    /**
     * As with updateFavoritesStatus, there is one command per call, each holding its own postId
     * and isDisabled pair.
     */
    override fun updateNotificationsDisableStatus(postId: Int, isDisabled: Boolean) {
        val command = UpdateNotificationsDisableStatusCommand(postId, isDisabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateNotificationsDisableStatus(postId, isDisabled)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateNotificationsDisableStatusCommand(val postId: Int, val isDisabled: Boolean) :
        ViewCommand<PostsActionView>("updateNotificationsDisableStatus", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsActionView) {
            mvpView
                .updateNotificationsDisableStatus(postId, isDisabled)
        }
    }

    /**
     * Inherited from BaseMvpView but queued with the same one-execution strategy. A progress
     * change made while detached is therefore shown once on attach, not restored on every later
     * attach.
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
        ViewCommand<PostsActionView>("updateProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsActionView) {
            mvpView
                .updateProgress(inProgress)
        }
    }

    /**
     * Text toasts follow the same path: a message queued while detached appears once, on the first
     * view to attach.
     */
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
        ViewCommand<PostsActionView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsActionView) {
            mvpView
                .showToast(message)
        }
    }

    override fun showToast(messageId: Int) {
        val command = ShowToast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The 1 suffix separates this overload's command from ShowToastCommand; the two share the tag
     * showToast.
     */
    inner class ShowToast1Command(val messageId: Int) :
        ViewCommand<PostsActionView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PostsActionView) {
            mvpView
                .showToast(messageId)
        }
    }

    /**
     * hideKeyboard carries no data, but each call still queues its own command when no view is
     * attached.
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
        ViewCommand<PostsActionView>("hideKeyboard", OneExecutionStateStrategy::class.java) {

        /**
         * Replay only forwards the call; the strategy, not this method, decides that the command
         * is then dropped.
         */
        override fun apply(mvpView: PostsActionView) {
            mvpView
                .hideKeyboard()
        }
    }
}
