/*
 * Queues every call on the training screen contract in Moxy's view state and forwards it at once
 * to each attached view. Each method follows one order: build the command, record it, return early
 * when no view is attached, otherwise call every view and then tell the queue the command ran. All
 * eight commands use AddToEndSingle, so a reattaching view is brought up to date with only the
 * newest call of each kind, not every intermediate tick or animation.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `BreathTrainingView$$State` : MvpViewState<BreathTrainingView>(), BreathTrainingView {
    override fun animateCircleIncrease(progress: Int, duration: Long) {
        val command = AnimateCircleIncreaseCommand(progress, duration)
        // Recording before the view check is what lets a detached screen catch up; without it,
        // calls made while no view is attached would be lost.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply; under AddToEndSingle the command stays queued either
        // way and is replayed when a view attaches.
        if (hasNotView()) return

        views.forEach { view ->
            view.animateCircleIncrease(progress, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun animateCircleReduction(progress: Int, duration: Long) {
        // Increase and reduction are separate command classes, so both stay in the queue. A view
        // attaching after an increase and then a reduction is sent the increase first, then the
        // reduction, each with its stored progress and duration.
        val command = AnimateCircleReductionCommand(progress, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.animateCircleReduction(progress, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun startRelaxProgress(progress: Int, duration: Long) {
        // On reattach the view receives the original progress and duration again, not any
        // remaining time.
        val command = StartRelaxProgressCommand(progress, duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.startRelaxProgress(progress, duration)
        }

        viewCommands.afterApply(command)
    }

    override fun updateDuration(duration: String) {
        // Duration arrives as ready-made text; only the newest string is kept for replay.
        val command = UpdateDurationCommand(duration)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateDuration(duration)
        }

        viewCommands.afterApply(command)
    }

    override fun updateProgress(progress: Long, max: Long) {
        // Each progress tick replaces the previous one in the queue, so frequent updates do not
        // pile up: 10 of 60 followed by 11 of 60 leaves only 11 of 60.
        val command = UpdateProgressCommand(progress, max)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateProgress(progress, max)
        }

        viewCommands.afterApply(command)
    }

    override fun updateTitle(title: String) {
        // Title and description are separate command classes, so setting one never drops the
        // queued other.
        val command = UpdateTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun updateDescription(description: String) {
        val command = UpdateDescriptionCommand(description)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.updateDescription(description)
        }

        viewCommands.afterApply(command)
    }

    override fun showTrainingEndDialog() {
        // Under AddToEndSingle this command stays queued after it runs, so every later attach of a
        // view calls showTrainingEndDialog again.
        val command = ShowTrainingEndDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showTrainingEndDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class holds the arguments of one call and replays them through apply onto a
     * single view when Moxy restores state.
     */
    inner class AnimateCircleIncreaseCommand(
        val progress: Int,
        val duration: Long
    ) : ViewCommand<BreathTrainingView>(
        "animateCircleIncrease", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathTrainingView) {
            mvpView.animateCircleIncrease(progress, duration)
        }
    }

    inner class AnimateCircleReductionCommand(
        val progress: Int,
        val duration: Long
    ) : ViewCommand<BreathTrainingView>(
        "animateCircleReduction", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathTrainingView) {
            mvpView.animateCircleReduction(progress, duration)
        }
    }

    inner class StartRelaxProgressCommand(
        val progress: Int,
        val duration: Long
    ) : ViewCommand<BreathTrainingView>(
        "startRelaxProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathTrainingView) {
            mvpView.startRelaxProgress(progress, duration)
        }
    }

    inner class UpdateDurationCommand(
        val duration: String
    ) : ViewCommand<BreathTrainingView>(
        "updateDuration", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathTrainingView) {
            mvpView.updateDuration(duration)
        }
    }

    /**
     * Progress and max are stored exactly as given; nothing here checks that progress stays within
     * max.
     */
    inner class UpdateProgressCommand(
        val progress: Long,
        val max: Long
    ) : ViewCommand<BreathTrainingView>(
        "updateProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathTrainingView) {
            mvpView.updateProgress(progress, max)
        }
    }

    inner class UpdateTitleCommand(
        val title: String
    ) : ViewCommand<BreathTrainingView>(
        "updateTitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathTrainingView) {
            mvpView.updateTitle(title)
        }
    }

    inner class UpdateDescriptionCommand(
        val description: String
    ) : ViewCommand<BreathTrainingView>(
        "updateDescription", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathTrainingView) {
            mvpView.updateDescription(description)
        }
    }

    /**
     * This command takes no arguments, so every instance is interchangeable and the queue holds at
     * most one.
     */
    inner class ShowTrainingEndDialogCommand
        : ViewCommand<BreathTrainingView>(
        "showTrainingEndDialog", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathTrainingView) {
            mvpView.showTrainingEndDialog()
        }
    }
}
