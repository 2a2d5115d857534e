/*
 * Queues and forwards followers-screen calls so the presenter need not check whether a screen is
 * attached. Each override records a command through beforeApply, returns early if there is no
 * view, and otherwise calls each attached view before afterApply. setItems uses
 * AddToEndSingleStrategy, so the latest follower list is kept and replayed on attach. The removal
 * notice, progress, toasts and keyboard hiding use OneExecutionStateStrategy, so each reaches a
 * view once and is then removed.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.posts.PostFollower
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FollowerView$$State` : FollowerView, MvpViewState<FollowerView>() {

    override fun setItems(items: List<PostFollower>) {
        val command = SetItemsCommand(items)
        // AddToEndSingleStrategy removes any earlier setItems command, so two calls before a view
        // attaches leave only the second list.
        viewCommands.beforeApply(command)

        // Without a view the command stays queued and afterApply is skipped, so the call is
        // replayed when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.setItems(items)
        }
        viewCommands.afterApply(command)
    }

    override fun notifyUserDeleteFromFollowers(userId: Int) {
        val command = NotifyUserDeleteFromFollowersCommand(userId)
        // Queued even with no view attached, so a notice about user 42 sent during a detach is
        // delivered once on the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.notifyUserDeleteFromFollowers(userId)
        }
        // Removes the delivered notice, so a later reattach does not repeat the removal.
        viewCommands.afterApply(command)
    }

    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateProgress(inProgress)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showToast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        // The Int overload uses its own command class so a replay calls the resource-id variant.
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
     * Its tag lets a newer follower list replace the queued one.
     */
    inner class SetItemsCommand(val items: List<PostFollower>) : ViewCommand<FollowerView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FollowerView) = mvpView.setItems(items)
    }

    /**
     * Uses OneExecutionStateStrategy, matching the annotation on the interface, so the notice is
     * never restored as lasting screen state.
     */
    inner class NotifyUserDeleteFromFollowersCommand(val userId: Int) : ViewCommand<FollowerView>("notifyUserDeleteFromFollowers", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FollowerView) = mvpView.notifyUserDeleteFromFollowers(userId)
    }

    inner class UpdateProgressCommand(val inProgress: Boolean) : ViewCommand<FollowerView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FollowerView) = mvpView.updateProgress(inProgress)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<FollowerView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FollowerView) = mvpView.showToast(message)
    }

    /**
     * Shares the showToast tag with ShowToastCommand; under this strategy both stay queued until
     * each is delivered.
     */
    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<FollowerView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FollowerView) = mvpView.showToast(messageRes)
    }

    inner class HideKeyboardCommand : ViewCommand<FollowerView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FollowerView) = mvpView.hideKeyboard()
    }
}
