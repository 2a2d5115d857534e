/*
 * Returns a new TakePhotoView$$State on each call, as the view state of TakePhotoPresenter.
 */
package com.ralvidor.babyinside.mvp.presenter.stiker

import com.ralvidor.babyinside.mvp.view.`TakePhotoView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TakePhotoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TakePhotoView$$State`()
}
