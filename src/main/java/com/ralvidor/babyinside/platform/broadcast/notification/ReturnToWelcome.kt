package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.broadcast.pregnancy.ReturnToWelcomeBroadcastReceiver
import com.ralvidor.babyinside.platform.extensions.getAsMillis

object ReturnToWelcome : PregnancyNotification {

    /**
     * Fires fifteen minutes after the current time.
     */
    override fun getTimeToAlarm(): Long = DateUtil.getCurrentDate().plusMinutes(15).getAsMillis()

    override fun getBroadcastClass() = ReturnToWelcomeBroadcastReceiver::class.java

    override fun getRequestCode(): Int = 29394
}
