/*
 * Relays CropPhotoView calls to the attached views through one-execution commands. A call made
 * while detached waits in viewCommands, runs once when a view attaches, and is then dropped.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.AspectRatioModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CropPhotoView$$State` : MvpViewState<CropPhotoView>(), CropPhotoView {

    override fun setRatioList(list: List<AspectRatioModel>) {
        val command = SetRatioListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setRatioList(list)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opening the next screen is one-shot, so a reattached view does not navigate again, while a
     * call made with no view still navigates once on attach.
     */
    override fun openNextScreen(path: String) {
        val command = OpenNextScreenCommand(path)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openNextScreen(path)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the list as ratios, and apply hands it to setRatioList unchanged.
     */
    inner class SetRatioListCommand(val ratios: List<AspectRatioModel>) : ViewCommand<CropPhotoView>("setRatioList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CropPhotoView) {
            mvpView.setRatioList(ratios)
        }
    }

    inner class OpenNextScreenCommand(val path: String) : ViewCommand<CropPhotoView>("openNextScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CropPhotoView) {
            mvpView.openNextScreen(path)
        }
    }
}
