@file:JvmName("PregnancyNotificationKt")

package com.ralvidor.babyinside.platform.broadcast.notification

import java.util.Calendar

// Time of the next 10:00 (today, or tomorrow if it is already past 10:00), in epoch milliseconds
internal fun calculateMorningTime(): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()

    val currentCalendar = Calendar.getInstance()
    // A separate instance reads the current hour; at exactly 10:xx the target moves to tomorrow.
    if (currentCalendar.get(Calendar.HOUR_OF_DAY) >= 10) {
        calendar.add(Calendar.DAY_OF_YEAR, 1)
    }
    calendar.set(Calendar.HOUR_OF_DAY, 10)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    // An absolute time, as the alarm manager takes it.
    return calendar.timeInMillis
}
