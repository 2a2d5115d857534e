/*
 * View contract for the week-by-week period screen; its top bar takes a week and a day, and it
 * adds a posts-question toggle, all as one-execution calls.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.ChildProportionInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface MyBabyPeriodView : MvpView {
    fun updateChildProportionInfo(info: ChildProportionInfo)
    fun updateTopBarInfo(week: Int, day: Int)
    fun updateArrowsVisibility(leftArrowVisible: Boolean, rightArrowVisible: Boolean)
    fun updateBabyInfo(info: String)
    fun changeAppRateVisibility(isVisible: Boolean)
    fun changePostsQuestionVisibility(isVisible: Boolean)
}
