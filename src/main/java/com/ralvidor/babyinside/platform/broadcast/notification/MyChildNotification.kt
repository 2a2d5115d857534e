/*
 * Weekly child reminder for a chosen weekday and time, delivered to
 * OpenMyBabyNotificationReceiver. It picks that weekday in the current calendar week and returns
 * -1 when the moment is already over.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.data.model.calendarDayOfWeek
import com.ralvidor.babyinside.platform.broadcast.baby.OpenMyBabyNotificationReceiver
import java.util.Calendar

open class MyChildNotification(
        private val dayOfWeek: DayOfWeek,
        private val hour: Int,
        private val minutes: Int
) : ChildNotification {

    /**
     * Request code is 49213 plus the weekday ordinal, one code per weekday.
     */
    override fun getRequestCode(): Int = 49213 + dayOfWeek.ordinal

    override fun getTimeToAlarm(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek.calendarDayOfWeek)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minutes)
        calendar.set(Calendar.SECOND, 0)
        // Times equal to now also give -1, so an alarm is never set for the present moment.
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            return -1
        }
        return calendar.timeInMillis
    }

    override fun getBroadcastClass() = OpenMyBabyNotificationReceiver::class.java
}
