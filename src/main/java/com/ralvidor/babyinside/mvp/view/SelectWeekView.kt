/*
 * Week picker contract; setWeekAndDay is one-shot and does nothing in views that don't override
 * it.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface SelectWeekView : MvpView {
    fun updateWeeks(list: List<String>)

    fun updateDays(list: List<String>)

    @OneExecution
    fun setWeekAndDay(week: Int, day: Int) {}
}
