/*
 * Relays every CorrectDateView call to the attached views while recording it as a command, so a
 * view that attaches later or reattaches gets the calls it missed. Each override wraps its
 * arguments in an inner command and hands it to viewCommands.beforeApply. It returns early when no
 * view is attached; otherwise it calls each view directly and then afterApply. Whether a command
 * survives depends on its strategy: one-execution commands are dropped once delivered, while the
 * date, week-and-day and save-button setters keep only their latest value to replay.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CorrectDateView$$State` : MvpViewState<CorrectDateView>(), CorrectDateView {

    /**
     * The progress, toast and keyboard calls come from BaseMvpView, and here they all use the
     * one-execution strategy.
     */
    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        // The command is queued before the view check, so it is kept even with no view attached
        // and is delivered when one attaches.
        viewCommands.beforeApply(command)

        // Skipping afterApply here leaves a one-execution command queued, and it is removed only
        // after a later attach has applied it.
        if(hasNotView()) return

        views.forEach {
            it.updateProgress(inProgress)
        }

        // For one-execution commands this removes the command just delivered, so it is not
        // replayed; for add-to-end-single ones it leaves the latest command queued.
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload is recorded as ShowToast1Command, separate from the String overload's
     * ShowToastCommand.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.showToast(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opening a picker is one-shot: if it fires while detached, it runs once on the next attach,
     * not on every reattach.
     */
    override fun showSelectDateBirth(dateBirth: Long) {
        val command = ShowSelectDateBirthCommand(dateBirth)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.showSelectDateBirth(dateBirth)
        }

        viewCommands.afterApply(command)
    }

    override fun showSelectDateLastPeriod(dateLastPeriod: Long) {
        val command = ShowSelectDateLastPeriodCommand(dateLastPeriod)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.showSelectDateLastPeriod(dateLastPeriod)
        }

        viewCommands.afterApply(command)
    }

    override fun showSelectDateConception(dateConception: Long) {
        val command = ShowSelectDateConceptionCommand(dateConception)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.showSelectDateConception(dateConception)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: calls with dates a then b while no view is attached leave only b queued, so the
     * attaching view is set once, to b.
     */
    override fun setDateLastPeriod(date: Long) {
        val command = SetDateLastPeriodCommand(date)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.setDateLastPeriod(date)
        }

        viewCommands.afterApply(command)
    }

    override fun setDateBirth(date: Long) {
        val command = SetDateBirthCommand(date)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.setDateBirth(date)
        }

        viewCommands.afterApply(command)
    }

    override fun setDateConception(date: Long) {
        val command = SetDateConceptionCommand(date)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.setDateConception(date)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Week and day travel together in one command, so a replay always restores a matching pair.
     */
    override fun setWeekAndDay(weekNum: Int, dayNum: Int) {
        val command = SetWeekAndDayCommand(weekNum, dayNum)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.setWeekAndDay(weekNum, dayNum)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The latest enabled flag is replayed to a reattached view, which keeps the save button
     * matching the last call.
     */
    override fun changeSaveButtonEnableStatus(enable: Boolean) {
        val command = ChangeSaveButtonEnableStatusCommand(enable)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.changeSaveButtonEnableStatus(enable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command stores its arguments and, in apply, makes the same call on one view; the string
     * is the command's tag and the class is its strategy.
     */
    inner class ShowSelectDateBirthCommand(val dateBirth: Long) : ViewCommand<CorrectDateView>("showSelectDateBirth", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CorrectDateView) {
            mvpView.showSelectDateBirth(dateBirth)
        }
    }

    inner class ShowSelectDateLastPeriodCommand(val dateLastPeriod: Long) : ViewCommand<CorrectDateView>("showSelectDateLastPeriod", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CorrectDateView) {
            mvpView.showSelectDateLastPeriod(dateLastPeriod)
        }
    }

    inner class ShowSelectDateConceptionCommand(val dateConception: Long) : ViewCommand<CorrectDateView>("showSelectDateConception", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CorrectDateView) {
            mvpView.showSelectDateConception(dateConception)
        }
    }

    /**
     * Add-to-end-single: queueing this drops any earlier command of this class before adding the
     * new one to the end.
     */
    inner class SetDateLastPeriodCommand(val dateLastPeriod: Long) : ViewCommand<CorrectDateView>("setDateLastPeriod", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CorrectDateView) {
            mvpView.setDateLastPeriod(dateLastPeriod)
        }
    }

    inner class SetDateBirthCommand(val dateBirth: Long) : ViewCommand<CorrectDateView>("setDateBirth", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CorrectDateView) {
            mvpView.setDateBirth(dateBirth)
        }
    }

    inner class SetDateConceptionCommand(val dateConception: Long) : ViewCommand<CorrectDateView>("setDateConception", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CorrectDateView) {
            mvpView.setDateConception(dateConception)
        }
    }

    inner class SetWeekAndDayCommand(val weekNum: Int, val dayNum: Int) : ViewCommand<CorrectDateView>("setWeekAndDay", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CorrectDateView) {
            mvpView.setWeekAndDay(weekNum, dayNum)
        }
    }

    inner class ChangeSaveButtonEnableStatusCommand(val enable: Boolean) : ViewCommand<CorrectDateView>("changeSaveButtonEnableStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CorrectDateView) {
            mvpView.changeSaveButtonEnableStatus(enable)
        }
    }

    inner class UpdateProgressCommand(val inProgress: Boolean) : ViewCommand<CorrectDateView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CorrectDateView) {
            mvpView.updateProgress(inProgress)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<CorrectDateView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CorrectDateView) {
            mvpView.showToast(message)
        }
    }

    /**
     * Shares the showToast tag with ShowToastCommand, and the one-execution strategy removes each
     * one after delivery either way.
     */
    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<CorrectDateView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CorrectDateView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * Carries no data, and each queued instance stands for one keyboard-hide request.
     */
    inner class HideKeyboardCommand : ViewCommand<CorrectDateView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CorrectDateView) {
            mvpView.hideKeyboard()
        }
    }
}
