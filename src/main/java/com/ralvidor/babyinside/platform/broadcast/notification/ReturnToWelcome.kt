/*
 * One-off broadcast to ReturnToWelcomeBroadcastReceiver fifteen minutes after
 * DateUtil.currentDate, under fixed request code 29394.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.broadcast.pregnancy.ReturnToWelcomeBroadcastReceiver
import com.ralvidor.babyinside.platform.extensions.asMillis

object ReturnToWelcome : PregnancyNotification {

    override fun getTimeToAlarm(): Long = DateUtil.currentDate.plusMinutes(15).asMillis

    override fun getBroadcastClass() = ReturnToWelcomeBroadcastReceiver::class.java

    override fun getRequestCode(): Int = 29394
}
