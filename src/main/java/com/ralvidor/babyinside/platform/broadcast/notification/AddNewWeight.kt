package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.platform.broadcast.pregnancy.AddNewWeightBroadcastReceiver

/**
 * Alarm for the weight reminder at the next 10:00, from calculateMorningTime.
 */
object AddNewWeight : PregnancyNotification {

    override fun getTimeToAlarm(): Long = calculateMorningTime()

    override fun getBroadcastClass() = AddNewWeightBroadcastReceiver::class.java

    override fun getRequestCode(): Int = 39920
}
