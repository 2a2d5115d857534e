/*
 * Contract for a screen showing a toolbar date plus pregnancy and baby options with checked flags;
 * every call runs once.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ChangeAppModeView : MvpView {

    fun updateToolbarDate(title: String)

    fun updatePregnancyData(dateOfChildBirth: String,
                            isChecked: Boolean)

    fun updateBabyData(title: String,
                       description: String,
                       isChecked: Boolean)
}
