/*
 * Declares the calls a presenter makes to update a screen showing a week and day, arrow
 * visibility, proportion info, text info and an app-rate prompt.
 */
package com.ralvidor.babyinside.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.ralvidor.babyinside.data.model.ChildProportionInfo

/**
 * OneExecutionStateStrategy means each call is delivered to a view once and is not replayed when
 * that view attaches again.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface MyBabyView : MvpView {
    fun updateWeekAndDay(week: Int, day: Int)

    fun updateArrowsVisibility(leftArrowVisible: Boolean, rightArrowVisible: Boolean)

    fun updateChildProportionInfo(info: ChildProportionInfo)

    fun updateBabyInfo(info: String)

    fun changeAppRateVisibility(isVisible: Boolean)
}
