/*
 * Moxy view state for BabySettingsView that presenters call instead of the view itself. Each call
 * wraps its arguments in a command, queues the command through viewCommands, forwards the call to
 * every attached view and then lets the strategy settle the queue. All four commands use
 * OneExecutionStateStrategy. A command sent while no view is attached waits and reaches the next
 * view once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.baby.Gender
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BabySettingsView$$State` : MvpViewState<BabySettingsView>(), BabySettingsView {
    override fun updateName(name:String) {
        val updateNameCommand = UpdateNameCommand(name)
        // beforeApply has to run before the early return so the command is queued even with no
        // view attached, which is what makes a later replay possible.
        viewCommands.beforeApply(updateNameCommand)

        // With no view attached, afterApply is skipped, so the command stays queued until a view
        // attaches.
        if (hasNotView()) return
        for (view in views) {
            view.updateName(name)
        }

        // Under OneExecutionStateStrategy, afterApply drops the command so a later reattach does
        // not repeat it.
        viewCommands.afterApply(updateNameCommand)
    }

    override fun updateDates(dates:String) {
        val updateDatesCommand = UpdateDatesCommand(dates)
        viewCommands.beforeApply(updateDatesCommand)

        if (hasNotView()) return
        for (view in views) {
            view.updateDates(dates)
        }

        viewCommands.afterApply(updateDatesCommand)
    }

    override fun updateGender(gender: Gender) {
        val updateGenderCommand = UpdateGenderCommand(gender)
        viewCommands.beforeApply(updateGenderCommand)

        if (hasNotView()) return
        for (view in views) {
            view.updateGender(gender)
        }

        viewCommands.afterApply(updateGenderCommand)
    }

    override fun showDateChooser(minDate:Long, maxDate:Long, current:Long) {
        val showDateChooserCommand = ShowDateChooserCommand(minDate, maxDate, current)
        viewCommands.beforeApply(showDateChooserCommand)

        if (hasNotView()) return
        for (view in views) {
            view.showDateChooser(minDate, maxDate, current)
        }

        viewCommands.afterApply(showDateChooserCommand)
    }

    /**
     * The view state replays this when a view attaches while the command is still queued; the tag
     * string is the method name.
     */
    inner class UpdateNameCommand(val name: String) :
        ViewCommand<BabySettingsView>("updateName", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BabySettingsView) {
            mvpView.updateName(name)
        }
    }

    inner class UpdateDatesCommand(val dates: String) :
        ViewCommand<BabySettingsView>("updateDates", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BabySettingsView) {
            mvpView.updateDates(dates)
        }
    }

    inner class UpdateGenderCommand(val gender: Gender) :
        ViewCommand<BabySettingsView>("updateGender", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BabySettingsView) {
            mvpView.updateGender(gender)
        }
    }

    inner class ShowDateChooserCommand(val minDate: Long, val maxDate: Long, val current: Long) :
        ViewCommand<BabySettingsView>("showDateChooser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BabySettingsView) {
            mvpView.showDateChooser(minDate, maxDate, current)
        }
    }
}
