/*
 * Implements MyBabyView as a relay that passes each call on to every attached view and records it
 * in a command queue. Each method wraps its arguments in an inner command object and hands it to
 * mViewCommands.beforeApply. If no view is attached, the method returns at that point. Otherwise
 * it invokes the same method on each view in mViews and then calls afterApply. Because every
 * command uses OneExecutionStateStrategy, a call made while no view is attached stays queued until
 * a view attaches, and it is dropped once it has run.
 */
package com.ralvidor.babyinside.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.ralvidor.babyinside.data.model.ChildProportionInfo

class `MyBabyView$$State` : MvpViewState<MyBabyView>(), MyBabyView {
    override fun changeAppRateVisibility(isVisible: Boolean) {
        val command = ChangeAppRateVisibilityCommand(isVisible)
        // Queuing the command before the view check lets it survive when nothing is attached, so
        // it can be replayed later.
        mViewCommands.beforeApply(command)

        // With no attached view, afterApply is skipped and the command stays queued.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.changeAppRateVisibility(isVisible)
        }

        // afterApply lets the strategy remove the command now that every attached view has
        // received it, so it is not sent again on re-attach.
        mViewCommands.afterApply(command)

    }

    override fun updateBabyInfo(info: String) {
        val command = UpdateBabyInfoCommand(info)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateBabyInfo(info)
        }

        mViewCommands.afterApply(command)

    }

    override fun updateChildProportionInfo(info: ChildProportionInfo) {
        val command = UpdateChildProportionInfoCommand(info)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateChildProportionInfo(info)
        }

        mViewCommands.afterApply(command)
    }

    override fun updateArrowsVisibility(leftArrowVisible: Boolean, rightArrowVisible: Boolean) {
        val command = UpdateArrowsVisibilityCommand(leftArrowVisible, rightArrowVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateArrowsVisibility(leftArrowVisible, rightArrowVisible)
        }

        mViewCommands.afterApply(command)

    }

    override fun updateWeekAndDay(week: Int, day: Int) {
        val command = UpdateWeekAndDayCommand(week, day)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateWeekAndDay(week, day)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments in fields and repeats the same view call in apply, which
     * the queue uses when replaying to a newly attached view. The string is the method name used
     * as the command tag.
     */
    inner class ChangeAppRateVisibilityCommand constructor(@JvmField val isVisible: Boolean) :
        ViewCommand<MyBabyView>(
            "changeAppRateVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyView) {
            mvpView.changeAppRateVisibility(isVisible)
        }
    }

    inner class UpdateBabyInfoCommand constructor(@JvmField val info: String) :
        ViewCommand<MyBabyView>(
            "updateBabyInfo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyView) {
            mvpView.updateBabyInfo(info)
        }
    }

    inner class UpdateChildProportionInfoCommand constructor(@JvmField val info: ChildProportionInfo) :
        ViewCommand<MyBabyView>(
            "updateChildProportionInfo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyView) {
            mvpView.updateChildProportionInfo(info)
        }
    }

    inner class UpdateArrowsVisibilityCommand constructor(@JvmField val leftArrowVisible: Boolean, @JvmField val rightArrowVisible: Boolean) :
        ViewCommand<MyBabyView>(
            "updateArrowsVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyView) {
            mvpView.updateArrowsVisibility(leftArrowVisible, rightArrowVisible)
        }
    }

    inner class UpdateWeekAndDayCommand constructor(@JvmField val week: Int, @JvmField val day: Int) :
        ViewCommand<MyBabyView>(
            "updateWeekAndDay",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyView) {
            mvpView.updateWeekAndDay(week, day)
        }
    }
}
