/*
 * Records each CreateCollageView call as a one-execution command and forwards it to the attached
 * views. When none is attached, the command waits in viewCommands and runs once on the next
 * attach.
 */
package com.ralvidor.babyinside.mvp.view

import android.graphics.drawable.Drawable

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CreateCollageView$$State` : MvpViewState<CreateCollageView>(), CreateCollageView {

    override fun addImageSticker(drawable: Drawable) {
        // The command holds the Drawable itself, so a sticker added while detached is still added
        // once after attach.
        val command = AddImageStickerCommand(drawable)
        viewCommands.beforeApply(command)

        // Returning before afterApply keeps the command queued for the next attached view.
        if (hasNotView()) return

        views.forEach {
            it.addImageSticker(drawable)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        // Show and hide are separate commands, so if both arrive while detached, both replay in
        // call order and end with progress hidden.
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class AddImageStickerCommand(val drawable: Drawable) : ViewCommand<CreateCollageView>("addImageSticker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCollageView) {
            mvpView.addImageSticker(drawable)
        }
    }

    inner class ShowProgressCommand : ViewCommand<CreateCollageView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCollageView) {
            mvpView.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<CreateCollageView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCollageView) {
            mvpView.hideProgress()
        }
    }
}
