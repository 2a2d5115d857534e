/*
 * View contract for the notification settings screen, which shows dates, time and a toggle; every
 * method is a one-execution command.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface NotificationsView : MvpView {
    fun updateDates(dates: String)
    fun updateTime(time: String)
    fun updateMyBabyEnable(isCheck: Boolean)
}
