/*
 * Buffers every settings screen update as a Moxy command, so the update reaches views that are
 * attached now and views that attach later. Each update method builds a command and lets the
 * queue's strategy place it through beforeApply. It then calls the same method on every attached
 * view and finally calls afterApply. All seven commands use the one-execution strategy, so a
 * command waits in the queue only until it has been delivered once. If no view is attached, the
 * command stays queued, is replayed on the next attach and is then dropped.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.ApplicationTheme
import com.ralvidor.babyinside.data.model.baby.AppMode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SettingsView itself, so a presenter calls this object instead of a view; the views it
 * forwards to are the set tracked by MvpViewState.
 */
class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {

    override fun updateVersion(version: String) {
        var command = UpdateVersionCommand(version)
        // beforeApply must run first because it puts the command in the queue, which is how the
        // update survives when no view is attached yet.
        viewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply, so the command stays queued
        // for replay; for example, a version sent while the screen is being rebuilt still reaches
        // the new view once.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateVersion(version)
        }
        // afterApply lets the one-execution strategy remove the delivered command, so a view that
        // attaches later does not get this version again.
        viewCommands.afterApply(command)
    }

    override fun updateTheme(theme: ApplicationTheme) {
        var command = UpdateThemeCommand(theme)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateTheme(theme)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same sequence as updateVersion; only the command class and its argument differ,
     * and the same holds for the visibility updates below.
     */
    override fun updateAppMode(mode: AppMode) {
        var command = UpdateAppModeCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateAppMode(mode)
        }
        viewCommands.afterApply(command)
    }

    override fun updateNotificationsVisibility(visible: Boolean) {
        var command = UpdateNotificationsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateNotificationsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun updateDisableAdsVisibility(visible: Boolean) {
        var command = UpdateDisableAdsVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateDisableAdsVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun updateDisableSubscriptionVisibility(visible: Boolean) {
        var command = UpdateDisableSubscriptionVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateDisableSubscriptionVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun updateNeedSubscriptionVisibility(visible: Boolean) {
        var command = UpdateNeedSubscriptionVisibilityCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateNeedSubscriptionVisibility(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the argument so the call can be replayed later; the tag names the view method, and the
     * strategy class decides how the queue treats this command.
     */
    inner class UpdateVersionCommand(@JvmField
    val version: String) : ViewCommand<SettingsView>("updateVersion", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.updateVersion(version)
        }
    }

    inner class UpdateThemeCommand(@JvmField
    val theme: ApplicationTheme) : ViewCommand<SettingsView>("updateTheme", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.updateTheme(theme)
        }
    }

    inner class UpdateAppModeCommand(@JvmField
    val mode: AppMode) : ViewCommand<SettingsView>("updateAppMode", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.updateAppMode(mode)
        }
    }

    inner class UpdateNotificationsVisibilityCommand(@JvmField
    val visible: Boolean) : ViewCommand<SettingsView>("updateNotificationsVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.updateNotificationsVisibility(visible)
        }
    }

    inner class UpdateDisableAdsVisibilityCommand(@JvmField
    val visible: Boolean) : ViewCommand<SettingsView>("updateDisableAdsVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.updateDisableAdsVisibility(visible)
        }
    }

    inner class UpdateDisableSubscriptionVisibilityCommand(@JvmField
    val visible: Boolean) : ViewCommand<SettingsView>("updateDisableSubscriptionVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.updateDisableSubscriptionVisibility(visible)
        }
    }

    /**
     * The Boolean is kept as given, so a queued false is replayed just like true, and hiding is
     * delivered to a late view as well.
     */
    inner class UpdateNeedSubscriptionVisibilityCommand(@JvmField
    val visible: Boolean) : ViewCommand<SettingsView>("updateNeedSubscriptionVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SettingsView) {
            mvpView.updateNeedSubscriptionVisibility(visible)
        }
    }
}
