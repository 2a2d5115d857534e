/*
 * Records selectTab in Moxy's queue and forwards it to attached views. AddToEndSingle keeps only
 * the last position, so selectTab(0) then selectTab(2) restores tab 2 when a view reattaches.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `BreathView$$State` : MvpViewState<BreathView>(), BreathView {
    override fun selectTab(position: Int) {
        val command = SelectTabCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.selectTab(position)
        }

        viewCommands.afterApply(command)
    }

    inner class SelectTabCommand(
        val position: Int
    ) : ViewCommand<BreathView>(
        "selectTab", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: BreathView) {
            mvpView.selectTab(position)
        }
    }
}
