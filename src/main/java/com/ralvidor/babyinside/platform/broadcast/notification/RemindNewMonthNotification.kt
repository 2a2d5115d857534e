/*
 * Monthly child reminder delivered to NewMonthChildNotificationReceiver, firing on the birth date
 * plus currentMonth + 1 months.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.broadcast.baby.NewMonthChildNotificationReceiver
import com.ralvidor.babyinside.platform.extensions.asMillis

class RemindNewMonthNotification(
        private val dateBirth: Long, private val currentMonth: Int
) : ChildNotification {

    override fun getTimeToAlarm(): Long {
        // Example: currentMonth 2 fires three months after dateBirth.
        return DateUtil.getLocalDate(dateBirth).plusMonths(currentMonth + 1).asMillis
    }

    override fun getBroadcastClass() = NewMonthChildNotificationReceiver::class.java

    /**
     * Each month gets its own code, e.g. month 2 gives 28350.
     */
    override fun getRequestCode(): Int = 28348 + currentMonth
}
