/*
 * Passes ChangeAppModeView calls from a presenter to every attached view and keeps the ones that
 * could not be delivered. Each method builds a command holding its arguments and passes it to
 * beforeApply. If any view is attached, it calls the same method on each view and then afterApply.
 * With OneExecutionStateStrategy the command stays queued only when no view was attached, and its
 * apply later replays those captured arguments to the next view.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ChangeAppModeView$$State` : MvpViewState<ChangeAppModeView>(), ChangeAppModeView {

    override fun updateToolbarDate(title: String) {
        val command = UpdateToolbarDateCommand(title)
        // Registering the command before checking for views is what queues it when the screen is
        // detached.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateToolbarDate(title) }
        viewCommands.afterApply(command)
    }

    override fun updatePregnancyData(dateOfChildBirth: String,
                                     isChecked: Boolean) {
        val command = UpdatePregnancyDataCommand(dateOfChildBirth, isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updatePregnancyData(dateOfChildBirth, isChecked) }
        // afterApply runs only after every view got the call; it removes the command so a later
        // attach does not repeat it.
        viewCommands.afterApply(command)
    }

    override fun updateBabyData(title: String,
                                description: String,
                                isChecked: Boolean) {
        val command = UpdateBabyDataCommand(title, description, isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateBabyData(title, description, isChecked) }
        viewCommands.afterApply(command)
    }

    inner class UpdateToolbarDateCommand(val title: String) : ViewCommand<ChangeAppModeView>("updateToolbarDate", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChangeAppModeView) {
            mvpView.updateToolbarDate(this.title)
        }
    }

    /**
     * Keeps both arguments so a replayed call passes the same date string and checked flag that
     * the original call had.
     */
    inner class UpdatePregnancyDataCommand(val dateOfChildBirth: String,
                                           val isChecked: Boolean) : ViewCommand<ChangeAppModeView>("updatePregnancyData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChangeAppModeView) {
            mvpView.updatePregnancyData(this.dateOfChildBirth, this.isChecked)
        }
    }

    inner class UpdateBabyDataCommand(val title: String,
                                      val description: String,
                                      val isChecked: Boolean) : ViewCommand<ChangeAppModeView>("updateBabyData", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChangeAppModeView) {
            mvpView.updateBabyData(this.title, this.description, this.isChecked)
        }
    }
}
