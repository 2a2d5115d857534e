/*
 * Moxy view state for BabyTodayView in which both commands use AddToEndStrategy. Each call is
 * appended to the queue and never removed. A view that attaches or reattaches gets every
 * updateList and updateToolbar call replayed in call order.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.baby.BabyFeed
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `BabyTodayView$$State` : MvpViewState<BabyTodayView>(), BabyTodayView {
    override fun updateList(list: List<BabyFeed>) {
        val updateListCommand = UpdateListCommand(list)
        viewCommands.beforeApply(updateListCommand)

        // Even with a view attached the command stays queued, because AddToEndStrategy keeps it
        // after afterApply. For example, three updateList calls mean three replays on the next
        // attach, and the last one sets the final list.
        if (hasNotView()) return
        for (view in views) {
            view.updateList(list)
        }

        viewCommands.afterApply(updateListCommand)
    }

    override fun updateToolbar(title: String, fullName: String) {
        val updateToolbarCommand = UpdateToolbarCommand(title, fullName)
        viewCommands.beforeApply(updateToolbarCommand)

        if (hasNotView()) return
        for (view in views) {
            view.updateToolbar(title, fullName)
        }

        viewCommands.afterApply(updateToolbarCommand)
    }

    inner class UpdateListCommand(val list: List<BabyFeed>) :
        ViewCommand<BabyTodayView>("updateList", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BabyTodayView) {
            mvpView.updateList(list)
        }
    }

    inner class UpdateToolbarCommand(val title: String, val fullName: String) :
        ViewCommand<BabyTodayView>("updateToolbar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: BabyTodayView) {
            mvpView.updateToolbar(title, fullName)
        }
    }
}
