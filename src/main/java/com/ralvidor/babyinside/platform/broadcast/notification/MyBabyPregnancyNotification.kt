/*
 * Weekly pregnancy reminder for a chosen weekday, hour and minute, delivered to
 * OpenMyBabyPregnancyNotificationReceiver. The fire time is that weekday inside the current
 * calendar week, or -1 once it has passed.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.data.model.calendarDayOfWeek
import com.ralvidor.babyinside.platform.broadcast.pregnancy.OpenMyBabyPregnancyNotificationReceiver
import java.util.Calendar

open class MyBabyPregnancyNotification(
        private val dayOfWeek: DayOfWeek,
        private val hour: Int,
        private val minutes: Int
) : PregnancyNotification {


    /**
     * Same formula as MyChildNotification, so equal weekdays give equal request codes in both
     * classes.
     */
    override fun getRequestCode(): Int = 49213 + dayOfWeek.ordinal

    override fun getTimeToAlarm(): Long {
        val calendar = Calendar.getInstance()
        // Setting DAY_OF_WEEK stays in the current week and can land on an earlier day.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek.calendarDayOfWeek)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minutes)
        calendar.set(Calendar.SECOND, 0)
        // Example: on Wednesday with dayOfWeek Monday, this week's Monday is past, so -1 comes
        // back instead of next Monday.
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            return -1
        }
        return calendar.timeInMillis
    }

    override fun getBroadcastClass() = OpenMyBabyPregnancyNotificationReceiver::class.java
}
