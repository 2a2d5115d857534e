/*
 * Forwards the single toast call to attached views. It queues the call while none are attached and
 * drops it once delivered.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SelectUltrasoundView$$State` : MvpViewState<SelectUltrasoundView>(), SelectUltrasoundView {
    override fun showToast(res: Int) {
        val command = ShowToastCommand(res)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(res)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, toasts raised while detached each show once when a view
     * attaches.
     */
    inner class ShowToastCommand(val res: Int) : ViewCommand<SelectUltrasoundView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectUltrasoundView) {
            mvpView.showToast(res)
        }
    }
}
