/*
 * Queues and forwards filter-settings calls so the presenter can push state with or without an
 * attached screen. Each override records a command through beforeApply, returns early when no view
 * is attached, and otherwise calls each view before afterApply. onViewStateChanged uses
 * AddToEndSingleStrategy, matching its annotation, so only the newest filter list is kept and
 * replayed. Progress, toast and keyboard calls use OneExecutionStateStrategy and reach a view
 * once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.presentation.adapters.FilterItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FiltersSettingsView$$State` : FiltersSettingsView, MvpViewState<FiltersSettingsView>() {

    override fun onViewStateChanged(viewState: List<FilterItem.Filter>) {
        val command = OnViewStateChangedCommand(viewState)
        // Queuing first matters: a list pushed while no view is attached is still shown on attach,
        // and only the last of several such lists survives.
        viewCommands.beforeApply(command)

        // An early return skips afterApply, so the command stays queued for replay.
        if (hasNotView()) return

        for (view in views) {
            view.onViewStateChanged(viewState)
        }
        // Leaves the filter command queued and removes one-execution commands that were just
        // delivered.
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
        // The resource-id overload gets its own class so a replay calls the Int variant.
        val command = ShowToast1Command(messageRes)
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
     * The onViewStateChanged tag is what AddToEndSingleStrategy matches to replace the previous
     * filter list.
     */
    inner class OnViewStateChangedCommand(val viewState: List<FilterItem.Filter>) : ViewCommand<FiltersSettingsView>("onViewStateChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FiltersSettingsView) = mvpView.onViewStateChanged(viewState)
    }

    /**
     * Dropped after one delivery, so a reattached view does not reapply a stale progress state.
     */
    inner class UpdateProgressCommand(val inProgress: Boolean) : ViewCommand<FiltersSettingsView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FiltersSettingsView) = mvpView.updateProgress(inProgress)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<FiltersSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FiltersSettingsView) = mvpView.showToast(message)
    }

    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<FiltersSettingsView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FiltersSettingsView) = mvpView.showToast(messageRes)
    }

    inner class HideKeyboardCommand : ViewCommand<FiltersSettingsView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FiltersSettingsView) = mvpView.hideKeyboard()
    }
}
