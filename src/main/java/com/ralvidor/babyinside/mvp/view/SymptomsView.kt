/*
 * Moxy view that receives the symptom names, with each call delivered once.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SymptomsView : MvpView {

    fun showSymptoms(symptoms: List<String>)
}
