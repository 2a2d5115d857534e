/*
 * Declares the commands a baby settings screen receives. The interface-level OneExecution
 * annotation makes each command reach a view once; it is not restored after a reattach.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.baby.Gender
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface BabySettingsView : MvpView {
    fun updateName(name:String)
    fun updateDates(dates:String)
    fun updateGender(gender: Gender)
    fun showDateChooser(minDate:Long, maxDate:Long, current:Long)
}
