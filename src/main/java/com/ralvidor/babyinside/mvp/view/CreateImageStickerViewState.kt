/*
 * Forwards each CreateImageStickerView call to the attached views and records it in viewCommands,
 * including the progress, toast and keyboard calls from BaseMvpView. Every command here uses the
 * one-execution strategy. A call made while no view is attached is held, applied once on the next
 * attach, then removed by afterApply. None of them is replayed to a view that reattaches later, so
 * a recreated view does not get categories or stickers from this class again.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.stickers.Category
import com.ralvidor.babyinside.data.model.stickers.Image

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CreateImageStickerView$$State` : MvpViewState<CreateImageStickerView>(), CreateImageStickerView {

    override fun setCategories(categories: List<Category>) {
        // Categories queued while detached are all delivered on attach, in order, and a later list
        // does not replace an earlier undelivered one.
        val command = SetCategoriesCommand(categories)
        viewCommands.beforeApply(command)

        // Leaves the command queued when no view is attached, because afterApply, which drops it,
        // is never reached.
        if (hasNotView()) return

        // Every attached view gets the same list instance.
        views.forEach {
            it.setCategories(categories)
        }

        viewCommands.afterApply(command)
    }

    override fun setStickers(stickers: List<Image>) {
        val command = SetStickersCommand(stickers)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.setStickers(stickers)
        }

        viewCommands.afterApply(command)
    }

    /**
     * setError carries no data, so the command only marks that the error state should be shown
     * once.
     */
    override fun setError() {
        val command = SetErrorCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.setError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The language string is passed on as given, with no check made here.
     */
    override fun selectLang(fullLang: String) {
        val command = SelectLangCommand(fullLang)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.selectLang(fullLang)
        }

        viewCommands.afterApply(command)
    }

    override fun updateProgress(inProgress: Boolean) {
        val command = UpdateProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.updateProgress(inProgress)
        }

        // Once every attached view has run the call, this removes the one-execution command so it
        // is not replayed.
        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload is recorded as ShowToast1Command, separate from the String overload's
     * ShowToastCommand, though both use the showToast tag.
     */
    override fun showToast(messageRes: Int) {
        val command = ShowToast1Command(messageRes)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.showToast(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        views.forEach {
            it.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments and repeats the call on one view in apply; the tag names
     * the call, and the strategy class decides how long it stays queued.
     */
    inner class SetCategoriesCommand(val categories: List<Category>) : ViewCommand<CreateImageStickerView>("setCategories", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateImageStickerView) {
            mvpView.setCategories(categories)
        }
    }

    inner class SetStickersCommand(val stickers: List<Image>) : ViewCommand<CreateImageStickerView>("setStickers", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateImageStickerView) {
            mvpView.setStickers(stickers)
        }
    }

    inner class SetErrorCommand : ViewCommand<CreateImageStickerView>("setError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateImageStickerView) {
            mvpView.setError()
        }
    }

    inner class SelectLangCommand(val fullLang: String) : ViewCommand<CreateImageStickerView>("selectLang", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateImageStickerView) {
            mvpView.selectLang(fullLang)
        }
    }

    inner class UpdateProgressCommand(val inProgress: Boolean) : ViewCommand<CreateImageStickerView>("updateProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateImageStickerView) {
            mvpView.updateProgress(inProgress)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<CreateImageStickerView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateImageStickerView) {
            mvpView.showToast(message)
        }
    }

    inner class ShowToast1Command(val messageRes: Int) : ViewCommand<CreateImageStickerView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateImageStickerView) {
            mvpView.showToast(messageRes)
        }
    }

    /**
     * Holds nothing, and each queued instance is one keyboard-hide request.
     */
    inner class HideKeyboardCommand : ViewCommand<CreateImageStickerView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateImageStickerView) {
            mvpView.hideKeyboard()
        }
    }
}
