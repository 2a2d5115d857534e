/*
 * Declares calls for showing date pickers, setting three dates, a week-and-day figure and the save
 * button's enabled state.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

interface CorrectDateView : BaseMvpView {

    @OneExecution
    fun showSelectDateBirth(dateBirth: Long)

    @OneExecution
    fun showSelectDateLastPeriod(dateLastPeriod: Long)

    @OneExecution
    fun showSelectDateConception(dateConception: Long)

    /**
     * These setters are unannotated, and the view-state keeps only the latest call of each for
     * reattached views.
     */
    fun setDateLastPeriod(date: Long)

    fun setDateBirth(date: Long)

    fun setDateConception(date: Long)

    fun setWeekAndDay(weekNum: Int, dayNum: Int)

    fun changeSaveButtonEnableStatus(enable: Boolean)

}
