/*
 * Declares collage-screen calls to add an image sticker and to show or hide progress, each
 * delivered once.
 */
package com.ralvidor.babyinside.mvp.view

import android.graphics.drawable.Drawable

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface CreateCollageView : MvpView {
    fun addImageSticker(drawable: Drawable)
    fun showProgress()
    fun hideProgress()
}
