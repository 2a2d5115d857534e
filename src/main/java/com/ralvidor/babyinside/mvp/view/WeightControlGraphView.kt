/*
 * Declares the calls that feed the weight chart screen: reference weights and display strings
 * through setWight, and the normal minimum, normal maximum and recorded weight series through
 * setChartData.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.weight.WeightControlSystemStrings
import com.ralvidor.babyinside.data.model.weight.WeightPoint
import moxy.MvpView

interface WeightControlGraphView : MvpView {
    fun setWight(beforePregnancyWeight:Float, expectedBirthWeights :FloatArray, currentWeight :Float, systemStrings: WeightControlSystemStrings )
    fun setChartData(normalMinWeight:Array<WeightPoint>, normalMaxWeight:Array<WeightPoint>, currentWeights:Array<WeightPoint>)
}
