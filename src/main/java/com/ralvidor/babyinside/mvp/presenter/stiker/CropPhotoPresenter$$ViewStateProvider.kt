/*
 * Returns a new CropPhotoView$$State on each call, as the view state of CropPhotoPresenter.
 */
package com.ralvidor.babyinside.mvp.presenter.stiker

import com.ralvidor.babyinside.mvp.view.`CropPhotoView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CropPhotoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CropPhotoView$$State`()
}
