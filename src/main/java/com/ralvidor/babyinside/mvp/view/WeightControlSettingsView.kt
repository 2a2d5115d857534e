/*
 * Declares the settings screen's calls: save button state, current and pre-pregnancy weight,
 * height, reminder switch and measurement system.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.weight.WeightControlSystemType
import moxy.MvpView

interface WeightControlSettingsView : MvpView {
    fun setSaveButtonEnableStatus(enable: Boolean)
    fun setWeight(weight: Float)
    fun setWeightBeforePregnancy(weight: Float)
    fun setHeight(currentHeight: Float)
    fun setRemind(remind: Boolean)
    fun setSystemType(type: WeightControlSystemType)
}
