/*
 * Ultrasound picker contract whose only call, a resource-id toast, runs once.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SelectUltrasoundView : MvpView {
    fun showToast(res: Int)
}
