/*
 * Kegel training reminder sent to OpenKegelTrainingNotificationReceiver under the fixed request
 * code 48382, firing at 10:00:00 on a day ahead of today.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.data.model.calendarDayOfWeek
import com.ralvidor.babyinside.platform.broadcast.pregnancy.OpenKegelTrainingNotificationReceiver
import java.util.Calendar

object KegelNotification : PregnancyNotification {

    override fun getTimeToAlarm(): Long {
        val calendar = Calendar.getInstance()
        // Moves the date forward by Tuesday's calendarDayOfWeek value counted as days; it does not
        // set the weekday field.
        calendar.add(Calendar.DAY_OF_WEEK, DayOfWeek.Tuesday.calendarDayOfWeek)
        calendar.set(Calendar.HOUR_OF_DAY, 10)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis
    }

    override fun getBroadcastClass() = OpenKegelTrainingNotificationReceiver::class.java

    override fun getRequestCode(): Int = 48382
}
