/*
 * Declares the progress, toast and keyboard commands that the screen views share; each method is
 * annotated OneExecution on its own, so each runs once.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface BaseMvpView : MvpView {
    @OneExecution
    fun updateProgress(isVisible: Boolean)

    @OneExecution
    fun showToast(message: String)

    @OneExecution
    fun showToast(messageId:Int)

    @OneExecution
    fun hideKeyboard()
}
