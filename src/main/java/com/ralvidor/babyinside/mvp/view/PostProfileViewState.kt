/*
 * Buffers every call made on a PostProfileView as a Moxy command and relays it to the attached
 * views, so the presenter can call the view whether or not a screen is attached. Each method
 * queues its command through viewCommands.beforeApply and stops if no view is attached; otherwise
 * it invokes the same method on every view and then calls afterApply. All commands except
 * SetItemsCommand use OneExecutionStateStrategy and run once. SetItemsCommand uses
 * AddToEndSingleStrategy and keeps only the latest list for replay.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.posts.PostListItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements both the profile-specific methods and the ones the interface inherits. Each override
 * must keep the beforeApply, hasNotView, forEach, afterApply order, because queuing after the
 * early return would lose calls made while detached.
 */
class `PostProfileView$$State`: MvpViewState<PostProfileView>(), PostProfileView {

    /**
     * Example: updateTitle(name, true) called while no view is attached is queued. When a view
     * attaches it receives that title once, and the command is then removed.
     */
    override fun updateTitle(name: String, isSelfProfile: Boolean) {
        val command = UpdateTitleCommand(name, isSelfProfile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateTitle(name, isSelfProfile) }
        viewCommands.afterApply(command)
    }

    /**
     * title and description are passed through unchanged as ints. All four arguments are stored in
     * one command, so the view receives them together from the same call.
     */
    override fun setErrorVisibility(visible: Boolean, isInternet: Boolean, title: Int, description: Int) {
        val command = SetErrorVisibilityCommand(visible, isInternet, title, description)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setErrorVisibility(visible, isInternet, title, description) }
        viewCommands.afterApply(command)
    }

    /**
     * Two calls while detached queue two commands. On attach the view gets both dialog requests in
     * call order, since one-execution commands are not merged.
     */
    override fun openUserActionsDialog(iAmSubscribed: Boolean, isBlocked: Boolean) {
        val command = OpenUserActionsDialogCommand(iAmSubscribed, isBlocked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openUserActionsDialog(iAmSubscribed, isBlocked) }
        viewCommands.afterApply(command)
    }

    override fun refreshCurrentPage() {
        val command = RefreshCurrentPageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.refreshCurrentPage() }
        viewCommands.afterApply(command)
    }

    /**
     * Worked case: setItems(a) then setItems(b) while detached leaves only SetItemsCommand(b) in
     * the queue, because AddToEndSingleStrategy drops the earlier command of the same class before
     * appending. The command holds the list reference passed in.
     */
    override fun setItems(items: List<PostListItem>) {
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setItems(items) }
        // Under AddToEndSingleStrategy afterApply leaves the command queued, so the latest list is
        // applied again to any view that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * position is replayed exactly as given. With deleteItem(3) queued and then setItems(list),
     * the queue becomes DeleteItem(3), SetItems(list), so on attach position 3 is removed before
     * the new list is set.
     */
    override fun deleteItem(position: Int) {
        val command = DeleteItemCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.deleteItem(position) }
        viewCommands.afterApply(command)
    }

    override fun cancelContentLoading() {
        val command = CancelContentLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.cancelContentLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * Each call is a separate queued command carrying its postId. Calling it twice for the same
     * post while detached replays both, in order.
     */
    override fun updatePostFavoritesStatus(postId: Int, isFavorite: Boolean) {
        val command = UpdatePostFavoritesStatusCommand(postId, isFavorite)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updatePostFavoritesStatus(postId, isFavorite) }
        viewCommands.afterApply(command)
    }

    override fun updatePostLikedStatus(postId: Int, isLiked: Boolean) {
        val command = UpdatePostLikedStatusCommand(postId, isLiked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updatePostLikedStatus(postId, isLiked) }
        viewCommands.afterApply(command)
    }

    /**
     * Carries commentId rather than a post id. Like the post status updates, each call is queued
     * on its own and replayed once.
     */
    override fun updatePostCommentLikeStatus(commentId: Int, isLiked: Boolean) {
        val command = UpdatePostCommentLikeStatusCommand(commentId, isLiked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updatePostCommentLikeStatus(commentId, isLiked) }
        viewCommands.afterApply(command)
    }

    override fun updateFooterVisibility(visible: Boolean) {
        val command = UpdateFooterVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateFooterVisibility(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * If updateProgress(true) and then updateProgress(false) are both queued while detached, the
     * view receives true and then false, in that order.
     */
    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateProgress(inProgress) }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The resource-id overload gets its own command class, so a queued string toast and a queued
     * resource toast stay separate entries.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showToast(messageRes) }
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideKeyboard() }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class stores the call's arguments and replays them in apply. The tag string
     * passed to ViewCommand matches the view method's name.
     */
    inner class UpdateTitleCommand(val name: String, val isSelfProfile: Boolean):
        ViewCommand<PostProfileView>("updateTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.updateTitle(name, isSelfProfile) }
    }

    inner class SetErrorVisibilityCommand(val visible: Boolean,
                                          val isInternet: Boolean,
                                          val title: Int,
                                          val description: Int):
        ViewCommand<PostProfileView>("setErrorVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.setErrorVisibility(visible, isInternet, title, description) }
    }

    inner class OpenUserActionsDialogCommand(val iAmSubscribed: Boolean, val isBlocked: Boolean):
        ViewCommand<PostProfileView>("openUserActionsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.openUserActionsDialog(iAmSubscribed, isBlocked) }
    }

    inner class RefreshCurrentPageCommand:
        ViewCommand<PostProfileView>("refreshCurrentPage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.refreshCurrentPage() }
    }

    /**
     * This is the only command here with AddToEndSingleStrategy, so it is also the only one that
     * survives delivery and is reapplied on reattach.
     */
    inner class SetItemsCommand(val items: List<PostListItem>):
        ViewCommand<PostProfileView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.setItems(items) }
    }

    inner class DeleteItemCommand(val position: Int):
        ViewCommand<PostProfileView>("deleteItem", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.deleteItem(position) }
    }

    inner class CancelContentLoadingCommand:
        ViewCommand<PostProfileView>("cancelContentLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.cancelContentLoading() }
    }

    inner class UpdatePostFavoritesStatusCommand(val postId: Int,
                                                 val isFavorite: Boolean):
        ViewCommand<PostProfileView>("updatePostFavoritesStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.updatePostFavoritesStatus(postId, isFavorite) }
    }

    inner class UpdatePostLikedStatusCommand(val postId: Int,
                                             val isLiked: Boolean):
        ViewCommand<PostProfileView>("updatePostLikedStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.updatePostLikedStatus(postId, isLiked) }
    }

    inner class UpdatePostCommentLikeStatusCommand(val commentId: Int,
                                                   val isLiked: Boolean):
        ViewCommand<PostProfileView>("updatePostCommentLikeStatus", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.updatePostCommentLikeStatus(commentId, isLiked) }
    }

    inner class UpdateFooterVisibilityCommand(val visible:Boolean):
        ViewCommand<PostProfileView>("updateFooterVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.updateFooterVisibility(visible) }
    }

    inner class UpdateProgressCommand(val inProgress:Boolean):
        ViewCommand<PostProfileView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.updateProgress(inProgress) }
    }

    inner class ShowToastCommand(val message: String):
        ViewCommand<PostProfileView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.showToast(message) }
    }

    /**
     * Shares the "showToast" tag with ShowToastCommand while being a different class.
     */
    inner class ShowToast1Command(val messageRes: Int):
        ViewCommand<PostProfileView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.showToast(messageRes) }
    }

    inner class HideKeyboardCommand:
        ViewCommand<PostProfileView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostProfileView) { mvpView.hideKeyboard() }
    }
}
