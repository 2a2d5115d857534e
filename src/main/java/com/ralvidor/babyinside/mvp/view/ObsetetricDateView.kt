/*
 * View contract for the obstetric-date screen, which shows a week, a day and a week-ending label,
 * or a date string; both are one-execution calls.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ObsetetricDateView : MvpView {
    fun showWeekDay(week: Int, day: Int, weekEnding: String)
    fun showDate(date: String)
}
