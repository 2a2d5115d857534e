/*
 * Builds a tab label spanning one pregnancy week, counted from the last period date, as "day-name
 * dd.MM - day-name dd.MM" in the default locale.
 */
package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.platform.DateUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ReadableDateFormatter @Inject constructor() {

    fun calculateTabsDate(dateLastPeriod: Long, currentWeek: Int): String {
        val formatter = SimpleDateFormat("EEE dd.MM", Locale.getDefault())
        // Week 1 starts on the last period date itself. Week 3 starts two weeks later and ends six
        // days after that.
        val dateStartCurrentWeek = DateUtil.getLocalDate(dateLastPeriod).plusWeeks(currentWeek - 1).toDate()
        val dateEndCurrentWeek = DateUtil.getLocalDate(dateStartCurrentWeek.time).plusWeeks(1).minusDays(1).toDate()

        return "${formatter.format(dateStartCurrentWeek)} - ${formatter.format(dateEndCurrentWeek)}"
    }
}
