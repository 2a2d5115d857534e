/*
 * Declares crop-screen calls to show aspect ratios and to open the next screen with a path, each
 * delivered once.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.AspectRatioModel

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface CropPhotoView : MvpView {
    fun setRatioList(list: List<AspectRatioModel>)
    fun openNextScreen(path: String)
}
