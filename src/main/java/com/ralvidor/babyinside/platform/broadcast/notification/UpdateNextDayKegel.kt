/*
 * Kegel day-update broadcast to UpdateNewDayKegelBroadcastReceiver at the next 10:00; its request
 * code 39920 equals the one AddNewWeight returns.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.platform.broadcast.pregnancy.UpdateNewDayKegelBroadcastReceiver

object UpdateNextDayKegel : PregnancyNotification {

    /**
     * The next 10:00, as returned by calculateMorningTime.
     */
    override fun getTimeToAlarm(): Long = calculateMorningTime()

    override fun getBroadcastClass() = UpdateNewDayKegelBroadcastReceiver::class.java

    override fun getRequestCode(): Int = 39920
}
