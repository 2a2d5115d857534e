/*
 * Returns a new CreateImageStickerView$$State on each call, as the view state of
 * CreateImageStickerPresenter.
 */
package com.ralvidor.babyinside.mvp.presenter.stiker

import com.ralvidor.babyinside.mvp.view.`CreateImageStickerView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateImageStickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateImageStickerView$$State`()
}
