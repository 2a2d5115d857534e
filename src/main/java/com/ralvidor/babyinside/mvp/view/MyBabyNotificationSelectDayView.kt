/*
 * View contract for choosing notification days, passed as a set of DayOfWeek values.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.DayOfWeek
import moxy.MvpView

interface MyBabyNotificationSelectDayView : MvpView {
    fun updateDays(days: Set<DayOfWeek>)
}
