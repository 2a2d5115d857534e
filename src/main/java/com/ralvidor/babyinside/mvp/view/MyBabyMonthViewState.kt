/*
 * Moxy view-state proxy for MyBabyMonthView that turns each view method into a command object
 * holding its arguments. The presenter's call goes to beforeApply, then to every attached view,
 * then to afterApply. Under OneExecutionStateStrategy a command sent while views are attached is
 * dropped afterwards. When no view is attached, each command stays queued in call order and is
 * applied once to the next view that attaches. As a result, state such as arrow visibility is not
 * restored on recreation unless the presenter sends it again.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.ChildMonthProportionInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MyBabyMonthView$$State` : MvpViewState<MyBabyMonthView>(),MyBabyMonthView {

    /**
     * The command captures month and day at call time, so a view that attaches later gets the
     * values as they were then, not the presenter's current ones.
     */
    inner class UpdateTopBarInfoCommand(val month: Int, val day: Int) :
        ViewCommand<MyBabyMonthView>(
            "updateTopBarInfo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyMonthView) {
            mvpView.updateTopBarInfo(month, day)
        }
    }

    override fun updateTopBarInfo(month: Int, day: Int) {
        val command = UpdateTopBarInfoCommand(month, day)
        // If no view is attached, the return below keeps this queued entry for later replay. If a
        // view is attached, the view is updated directly and afterApply drops the entry.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateTopBarInfo(month, day)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps both flags together, so a replay restores the left and right arrows as one
     * consistent pair.
     */
    inner class UpdateArrowsVisibilityCommand(val leftArrowVisible: Boolean, val rightArrowVisible: Boolean) :
        ViewCommand<MyBabyMonthView>(
            "updateArrowsVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyMonthView) {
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
     * The command stores the reference to info as it was passed; Kotlin does not copy the object,
     * so a replay hands over that same instance.
     */
    inner class UpdateChildProportionInfoCommand(val info: ChildMonthProportionInfo) :
        ViewCommand<MyBabyMonthView>(
            "updateChildProportionInfo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyMonthView) {
            mvpView.updateChildProportionInfo(info)
        }
    }

    override fun updateChildProportionInfo(info: ChildMonthProportionInfo) {
        val command = UpdateChildProportionInfoCommand(info)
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
        ViewCommand<MyBabyMonthView>(
            "updateBabyInfo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyMonthView) {
            mvpView.updateBabyInfo(info)
        }
    }

    /**
     * Each call with no view attached adds its own entry. For example, updateBabyInfo("a") then
     * updateBabyInfo("b") both replay in that order, so the view ends up showing "b".
     */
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
        ViewCommand<MyBabyMonthView>(
            "changeAppRateVisibility",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MyBabyMonthView) {
            mvpView.changeAppRateVisibility(isVisible)
        }
    }

    /**
     * Queued visibility changes replay in call order. For example, true then false sent while no
     * view is attached shows the rate prompt and then hides it when a view attaches.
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
        // This step is skipped when no view was attached, which is the only case in which the
        // command survives for replay.
        viewCommands.afterApply(command)
    }
}
