/*
 * Moxy view-state proxy for MainView that presenters call in place of the real view. Each method
 * wraps the call in a command, hands it to viewCommands, and then forwards the call to every
 * attached view. All four commands use OneExecutionStateStrategy. A call made while no view is
 * attached stays queued and is applied once a view attaches. A call that has reached live views is
 * removed by afterApply, so a recreated screen does not repeat navigation.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MainView$$State` : MvpViewState<MainView>(), MainView {
    inner class NavigateToServicesCommand : ViewCommand<MainView>(
        "navigateToServices",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainView) {
            mvpView.navigateToServices()
        }
    }

    override fun navigateToServices() {
        val command = NavigateToServicesCommand()
        // The command is queued before the view check, so that if no view is attached the early
        // return leaves it waiting for the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigateToServices()
        }
        // This line runs only after live views have handled the call; for a one-execution command
        // it removes the queued entry so the call is not replayed later.
        viewCommands.afterApply(command)
    }

    inner class NavigateToPostsCommand : ViewCommand<MainView>(
        "navigateToPosts",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainView) {
            mvpView.navigateToPosts()
        }
    }

    override fun navigateToPosts() {
        val command = NavigateToPostsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigateToPosts()
        }
        viewCommands.afterApply(command)
    }

    inner class StartDefaultFlowCommand : ViewCommand<MainView>(
        "startDefaultFlow",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainView) {
            mvpView.startDefaultFlow()
        }
    }

    override fun startDefaultFlow() {
        val command = StartDefaultFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startDefaultFlow()
        }
        viewCommands.afterApply(command)
    }

    inner class IntertitialLoadedCommand : ViewCommand<MainView>(
        "intertitialLoaded",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainView) {
            mvpView.intertitialLoaded()
        }
    }

    override fun intertitialLoaded() {
        val command = IntertitialLoadedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.intertitialLoaded()
        }
        viewCommands.afterApply(command)
    }
}
