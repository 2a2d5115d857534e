/*
 * Single-method Moxy view in which OneExecution makes each setData call deliver once.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SymptomView : MvpView {

    fun setData(data: String)
}
