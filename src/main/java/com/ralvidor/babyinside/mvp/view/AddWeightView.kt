/*
 * Add-weight screen contract: a presenter pushes date text, full and part weight values, ruler
 * bounds with max before min, unit strings and a close request.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.weight.WeightControlSystemStrings

import moxy.MvpView

interface AddWeightView : MvpView {
    fun setDate(date: String)
    fun setWeightFull(fullWeight: Int)
    fun setWeightPart(partWeight: Int)
    fun setRulerLimits(max: Float, min: Float)
    fun setWeightSystemStrings(strings: WeightControlSystemStrings)
    fun closeScreen()
}
