/*
 * Schedules and cancels one-shot alarms that fire a notification's broadcast receiver. Subclasses
 * implement start, stop and the baby-notification pair, and hand BroadcastNotification instances
 * to run or cancel. Both read the receiver class and request code, and run also reads the alarm
 * time. Pending intents are built the same way in both paths, so a cancel matches the alarm set
 * earlier for the same class and request code.
 */
package com.ralvidor.babyinside.platform.broadcast.manager

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.ralvidor.babyinside.platform.broadcast.base.BootCompleteReceiver
import com.ralvidor.babyinside.platform.broadcast.notification.BroadcastNotification

abstract class AbstractBroadcastNotificationManager<BN : BroadcastNotification>(private val context: Context) {

    private val alarmManager : AlarmManager

    init {
        // Enables BootCompleteReceiver on every construction; DONT_KILL_APP keeps the running
        // process from being stopped by the change.
        val componentName = ComponentName(context, BootCompleteReceiver::class.java)
        context.packageManager.setComponentEnabledSetting(
            componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    private val updateFlags : Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    fun run(receiver : BN) {
        runAlarmReceiver(receiver.getBroadcastClass(), receiver.getRequestCode(), receiver.getTimeToAlarm())
    }

    fun cancel(receiver : BN) {
        cancelReceiver(receiver.getBroadcastClass(), receiver.getRequestCode())
    }

    private fun runAlarmReceiver(broadcastClass : Class<*>, requestCode : Int, timeToAlarm : Long) {
        val intent = Intent(context, broadcastClass)
        val pIntent = PendingIntent.getBroadcast(context, requestCode, intent, updateFlags)
        // Times already past are skipped, so a missed slot never fires at once; the indexed
        // assignment calls AlarmManager.set with RTC_WAKEUP.
        if (System.currentTimeMillis() < timeToAlarm) {
            alarmManager[AlarmManager.RTC_WAKEUP, timeToAlarm] = pIntent
        }
    }

    private fun cancelReceiver(broadcastClass: Class<*>, requestCode : Int) {
        val intent = Intent(context, broadcastClass)
        val pIntent = PendingIntent.getBroadcast(context, requestCode, intent, updateFlags)
        alarmManager.cancel(pIntent)
    }

    abstract fun start()

    abstract fun stop()

    abstract fun initBabyNotifications()

    abstract fun cancelBabyNotifications()

}
