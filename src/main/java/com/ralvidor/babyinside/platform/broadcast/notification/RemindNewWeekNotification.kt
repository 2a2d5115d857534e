/*
 * Weekly pregnancy reminder delivered to NewWeekNotificationReceiver, fired at 10:00:00 on the day
 * currentWeek weeks after the last period date.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.broadcast.pregnancy.NewWeekNotificationReceiver
import com.ralvidor.babyinside.platform.extensions.asMillis

class RemindNewWeekNotification(
        private val dateLastPeriod: Long, private val currentWeek: Int
) : PregnancyNotification {

    override fun getTimeToAlarm(): Long {
        val time = DateUtil.getLocalDate(dateLastPeriod)
        // Example: currentWeek 5 gives 35 days after dateLastPeriod, at 10:00:00.
        val newWeekTime = time.plusWeeks(currentWeek)
                              .withHourOfDay(10).withMinuteOfHour(0).withSecondOfMinute(0)
        println("QWE, new week time[$newWeekTime]")
        return newWeekTime.asMillis
    }

    override fun getBroadcastClass() = NewWeekNotificationReceiver::class.java

    /**
     * One code per week, so each week's alarm stays distinct, e.g. week 5 gives 32833.
     */
    override fun getRequestCode(): Int = 32828 + currentWeek
}
