/*
 * Queues calls made on a PostRulesCenterView as Moxy commands and relays them to attached views.
 * Every method follows the same sequence: beforeApply, early return when detached, forward to each
 * view, then afterApply. The five list and tab commands use AddToEndSingleStrategy, so the latest
 * of each stays queued and is replayed on every reattach. The four BaseMvpView commands run once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.posts.PostRulesCenterEvent
import com.ralvidor.babyinside.data.model.posts.RulesTabCategory
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PostRulesCenterView$$State`: MvpViewState<PostRulesCenterView>(), PostRulesCenterView {

    /**
     * Example: setTabs(A), setItems(X), setTabs(B) while detached leaves the queue as SetItems(X),
     * SetTabs(B), since the second setTabs removes the first and appends at the end. On attach the
     * view receives the items before the tabs.
     */
    override fun setItems(items: List<PostRulesCenterEvent>) {
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setItems(items) }
        // afterApply keeps AddToEndSingle commands queued, so the stored list outlives this
        // delivery and a recreated view gets it again.
        viewCommands.afterApply(command)
    }

    override fun setTabs(tabs: List<RulesTabCategory>) {
        val command = SetTabsCommand(tabs)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTabs(tabs) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last visibility value is kept: updateFooterVisibility(true) then
     * updateFooterVisibility(false) leaves a single command with false, replayed on each attach.
     */
    override fun updateFooterVisibility(visible: Boolean) {
        val command = UpdateFooterVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateFooterVisibility(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * This command has no arguments and is AddToEndSingle, so any number of calls collapse into
     * one queued command. The latest call moves it to the end of the queue, and it is replayed on
     * every attach.
     */
    override fun cancelContentLoading() {
        val command = CancelContentLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.cancelContentLoading() }
        viewCommands.afterApply(command)
    }

    /**
     * Kept and replayed like updateFooterVisibility. The two are separate classes, so each keeps
     * its own latest value.
     */
    override fun updateListVisibility(visible: Boolean) {
        val command = UpdateListVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateListVisibility(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the commands above, this one uses OneExecutionStateStrategy, so afterApply removes it
     * once delivered.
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
     * items and tabs are stored by reference in their commands and handed to the view unchanged on
     * each replay.
     */
    inner class SetItemsCommand(val items:List<PostRulesCenterEvent>):
        ViewCommand<PostRulesCenterView>("setItems",AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostRulesCenterView) { mvpView.setItems(items) }
    }

    inner class SetTabsCommand(val tabs:List<RulesTabCategory>):
        ViewCommand<PostRulesCenterView>("setTabs",AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostRulesCenterView) { mvpView.setTabs(tabs) }
    }

    inner class UpdateFooterVisibilityCommand(val visible:Boolean):
        ViewCommand<PostRulesCenterView>("updateFooterVisibility",AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostRulesCenterView) { mvpView.updateFooterVisibility(visible) }
    }

    inner class CancelContentLoadingCommand:
        ViewCommand<PostRulesCenterView>("cancelContentLoading",AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostRulesCenterView) { mvpView.cancelContentLoading() }
    }

    inner class UpdateListVisibilityCommand(val visible:Boolean):
        ViewCommand<PostRulesCenterView>("updateListVisibility",AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PostRulesCenterView) { mvpView.updateListVisibility(visible) }
    }

    inner class UpdateProgressCommand(val inProgress:Boolean):
        ViewCommand<PostRulesCenterView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostRulesCenterView) { mvpView.updateProgress(inProgress) }
    }

    inner class ShowToastCommand(val message: String):
        ViewCommand<PostRulesCenterView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostRulesCenterView) { mvpView.showToast(message) }
    }

    inner class ShowToast1Command(val messageRes: Int):
        ViewCommand<PostRulesCenterView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostRulesCenterView) { mvpView.showToast(messageRes) }
    }

    inner class HideKeyboardCommand:
        ViewCommand<PostRulesCenterView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PostRulesCenterView) { mvpView.hideKeyboard() }
    }

}
