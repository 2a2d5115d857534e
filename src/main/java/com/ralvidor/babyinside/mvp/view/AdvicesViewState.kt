/*
 * Buffers setTabs for AdvicesView under the add-to-end-single strategy, so only the latest titles
 * and selection are kept and replayed to each view that attaches.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AdvicesView$$State` : MvpViewState<AdvicesView>(), AdvicesView {

    override fun setTabs(titles: List<String>, selectedPosition: Int) {
        val command = SetTabsCommand(titles, selectedPosition)
        // Replaces any earlier setTabs command in the queue; the titles list is stored by
        // reference, not copied.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: AdvicesView in views) {
            view.setTabs(titles, selectedPosition)
        }

        viewCommands.afterApply(command)
    }

    inner class SetTabsCommand(
        val titles: List<String>,
        val selectedPosition: Int
    ) : ViewCommand<AdvicesView>("setTabs", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: AdvicesView) {
            mvpView.setTabs(titles, selectedPosition)
        }
    }
}
