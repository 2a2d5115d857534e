package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.platform.broadcast.pregnancy.AddNewWeightBroadcastReceiver

/**
 * Alarm for the weight reminder; the time comes from calculateMorningTime, so it is an offset from
 * now, not an absolute time.
 */
object AddNewWeight : PregnancyNotification {

    override fun getTimeToAlarm(): Long = calculateMorningTime()

    override fun getBroadcastClass() = AddNewWeightBroadcastReceiver::class.java

    override fun getRequestCode(): Int = 39920
}
