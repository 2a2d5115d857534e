/*
 * Services reminder delivered to OpenServicesNotificationReceiver under fixed request code 92939,
 * firing at 10:00:00 on a day ahead of today.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.data.model.calendarDayOfWeek
import com.ralvidor.babyinside.platform.broadcast.pregnancy.OpenServicesNotificationReceiver
import java.util.Calendar

object OpenServices : PregnancyNotification {

    override fun getTimeToAlarm(): Long {
        val calendar = Calendar.getInstance()
        // Adds Monday's calendarDayOfWeek value as a number of days to today rather than setting
        // the weekday.
        calendar.add(Calendar.DAY_OF_WEEK, DayOfWeek.Monday.calendarDayOfWeek)
        calendar.set(Calendar.HOUR_OF_DAY, 10)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis
    }

    override fun getBroadcastClass() = OpenServicesNotificationReceiver::class.java

    override fun getRequestCode(): Int = 92939
}
