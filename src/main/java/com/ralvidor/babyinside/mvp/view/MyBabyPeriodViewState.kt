/*
 * Moxy view-state proxy for MyBabyPeriodView with the same structure as the month screen's proxy
 * plus one extra command, changePostsQuestionVisibility. Each method builds a command from its
 * arguments, passes it to beforeApply, forwards the call to every attached view and then calls
 * afterApply. All six commands use OneExecutionStateStrategy. Updates that reach a live view are
 * discarded afterwards. Updates made with no view attached queue up and are applied once, in call
 * order, to the next attached view. A presenter must resend current state after recreation,
 * because nothing here is kept once it has been delivered.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.ChildProportionInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MyBabyPeriodView$$State` : MvpViewState<MyBabyPeriodView>(),
    MyBabyPeriodView {

    /**
     * The command captures week and day as plain Ints when it is created, so a replayed update
     * shows the values from the moment of the call.
     */
    inner class UpdateTopBarInfoCommand(val week: Int, val day: Int) : ViewCommand<MyBabyPeriodView>(
        "updateTopBarInfo",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MyBabyPeriodView) {
            mvpView.updateTopBarInfo(week, day)
        }
    }

    override fun updateTopBarInfo(week: Int, day: Int) {
        val command = UpdateTopBarInfoCommand(week, day)
        // The command is queued before the view check, so it survives the early return when no
        // view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateTopBarInfo(week, day)
        }
        // This removes the entry only after the views have handled it; a failure thrown by a view
        // skips this line and leaves the command queued.
        viewCommands.afterApply(command)
    }

    /**
     * The command holds both arrow flags so that they are replayed together as one update.
     */
    inner class UpdateArrowsVisibilityCommand(
        val leftArrowVisible: Boolean,
        val rightArrowVisible: Boolean
    ) : ViewCommand<MyBabyPeriodView>(
        "updateArrowsVisibility",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MyBabyPeriodView) {
            mvpView.updateArrowsVisibility(leftArrowVisible, rightArrowVisible)
        }
    }

    override fun updateArrowsVisibility(leftArrowVisible: Boolean, rightArrowVisible: Boolean) {
        val command = UpdateArrowsVisibilityCommand(leftArrowVisible, rightArrowVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateArrowsVisibility(leftArrowVisible, rightArrowVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds info by reference; a replay passes the same ChildProportionInfo instance
     * that was given to the call.
     */
    inner class UpdateChildProportionInfoCommand(val info: ChildProportionInfo) :
        ViewCommand<MyBabyPeriodView>(
            "updateChildProportionInfo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyPeriodView) {
            mvpView.updateChildProportionInfo(info)
        }
    }

    override fun updateChildProportionInfo(info: ChildProportionInfo) {
        val command = UpdateChildProportionInfoCommand(info)
        // Several proportion updates sent while no view is attached all queue up, and each one is
        // applied in turn when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateChildProportionInfo(info)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateBabyInfoCommand(val info: String) :
        ViewCommand<MyBabyPeriodView>(
            "updateBabyInfo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyPeriodView) {
            mvpView.updateBabyInfo(info)
        }
    }

    override fun updateBabyInfo(info: String) {
        val command = UpdateBabyInfoCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateBabyInfo(info)
        }
        viewCommands.afterApply(command)
    }

    inner class ChangeAppRateVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MyBabyPeriodView>(
            "changeAppRateVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyPeriodView) {
            mvpView.changeAppRateVisibility(isVisible)
        }
    }

    /**
     * Rate-prompt visibility follows the same one-execution flow, so a value shown once is not
     * restored when the view is recreated.
     */
    override fun changeAppRateVisibility(isVisible: Boolean) {
        val command = ChangeAppRateVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changeAppRateVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    inner class ChangePostsQuestionVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MyBabyPeriodView>(
            "changePostsQuestionVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyPeriodView) {
            mvpView.changePostsQuestionVisibility(isVisible)
        }
    }

    /**
     * This method works like changeAppRateVisibility. For example, true sent with no view attached
     * is applied once to the next view and then dropped.
     */
    override fun changePostsQuestionVisibility(isVisible: Boolean) {
        val command = ChangePostsQuestionVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changePostsQuestionVisibility(isVisible)
        }
        // This line is reached only when views were attached, and it clears the delivered command
        // from the queue.
        viewCommands.afterApply(command)
    }
}
