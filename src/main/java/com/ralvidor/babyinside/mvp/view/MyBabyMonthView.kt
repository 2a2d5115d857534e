/*
 * View contract for the month-by-month baby screen; @OneExecution applies to every method, so no
 * update here is replayed to a view that has already received it.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.ChildMonthProportionInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface MyBabyMonthView : MvpView {
    fun updateChildProportionInfo(info: ChildMonthProportionInfo)
    fun updateTopBarInfo(month: Int, day: Int)
    fun updateArrowsVisibility(leftArrowVisible: Boolean, rightArrowVisible: Boolean)
    fun updateBabyInfo(info: String)
    fun changeAppRateVisibility(isVisible: Boolean)
}
