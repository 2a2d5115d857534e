package com.ralvidor.babyinside.platform

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.data.model.MyBabyNotification
import com.ralvidor.babyinside.presentation.activity.MainActivity
import java.util.Calendar
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm

/**
 * The alarms the app has set, the notifications it has posted, and the user's tap on one.
 */
object Reminders {

    private val alarmManager get() = AppDriver.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val notificationManager
        get() = AppDriver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun alarms(): List<ScheduledAlarm> = shadowOf(alarmManager).scheduledAlarms

    /** The simple name of the receiver an alarm goes to. */
    fun receiverOf(alarm: ScheduledAlarm): String =
        shadowOf(alarm.operation).savedIntent.component!!.className.substringAfterLast('.')

    /** The receivers that alarms are set for. */
    fun scheduled(): Set<String> = alarms().map(::receiverOf).toSet()

    /**
     * Cancelling by the pending intent removes every alarm set with it.
     */
    fun cancelAlarms() = alarms().forEach { alarmManager.cancel(it.operation) }

    /** The alarm set for the receiver goes off: its intent is sent as the system sends it. */
    fun fire(receiver: String) {
        // first() throws if no alarm is set for the receiver; the idle lets the receiver run and
        // post.
        alarms().first { receiverOf(it) == receiver }.operation!!.send()
        AppDriver.idle(300)
    }

    fun posted(): List<Notification> = shadowOf(notificationManager).allNotifications

    fun clearNotifications() = notificationManager.cancelAll()

    fun texts(notification: Notification): Pair<String?, String?> =
        shadowOf(notification).contentTitle?.toString() to shadowOf(notification).contentText?.toString()

    /** The user taps the notification: its intent starts the app. */
    fun tap(notification: Notification): ActivityController<MainActivity> =
        AppDriver.launch(shadowOf(notification.contentIntent).savedIntent)

    /** A weekly my-baby reminder set for today, two minutes from now. */
    fun myBabyReminderSoon(): MyBabyNotification {
        val soon = Calendar.getInstance().apply { add(Calendar.MINUTE, 2) }
        // Calendar numbers Sunday 1 to Saturday 7; +5 mod 7 turns Monday (2) into 0 and Sunday (1)
        // into 6 for the DayOfWeek index.
        val day = DayOfWeek.values()[(soon.get(Calendar.DAY_OF_WEEK) + 5) % 7]
        return MyBabyNotification(true, setOf(day), soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE))
    }

    fun shows(activity: FragmentActivity, screen: Class<out Fragment>): Boolean =
        AppDriver.waitFor(10) { AppDriver.shownFragments(activity).any { screen.isInstance(it) }.takeIf { it } } == true

    /** Every text shown under the view. */
    fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
