/*
 * One-off reminder delivered to RemindShowArticleBroadcastReceiver one hour after
 * DateUtil.currentDate, always under request code 94939.
 */
package com.ralvidor.babyinside.platform.broadcast.notification

import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.broadcast.pregnancy.RemindShowArticleBroadcastReceiver
import com.ralvidor.babyinside.platform.extensions.asMillis

object RemindShowArticle : PregnancyNotification {

    override fun getTimeToAlarm(): Long = DateUtil.currentDate.plusHours(1).asMillis

    override fun getBroadcastClass() = RemindShowArticleBroadcastReceiver::class.java

    override fun getRequestCode(): Int = 94939
}
