/*
 * Schedules Baby-mode alarms: a new-month reminder built from the birthday and current month
 * count, plus weekly reminders for each day chosen in the baby notification preferences.
 * initBabyNotifications always clears every per-day alarm before scheduling. Calling it again
 * after a preference change therefore replaces the old set.
 */
package com.ralvidor.babyinside.platform.broadcast.manager

import android.content.Context
import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.data.model.MyBabyNotification
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby
import com.ralvidor.babyinside.platform.broadcast.notification.ChildNotification
import com.ralvidor.babyinside.platform.broadcast.notification.MyChildNotification
import com.ralvidor.babyinside.platform.broadcast.notification.RemindNewMonthNotification

class ChildBroadcastNotificationManager(
    context: Context,
    private val repositoryBaby : RepositoryBaby,
    private val repositoryPreferences : RepositoryPreferences
) : AbstractBroadcastNotificationManager<ChildNotification>(context) {

    override fun start() {
        run(RemindNewMonthNotification(repositoryBaby.birthDay,
            repositoryBaby.currentMonths))
        initBabyNotifications()
    }

    override fun stop() {
        // cancel reads only the broadcast class and request code, so these zero arguments are
        // never used as times.
        cancel(RemindNewMonthNotification(0, 0))
        cancelBabyNotifications()
    }

    override fun initBabyNotifications() {
        // A birthday of zero or less means no per-day reminders are scheduled.
        if (repositoryBaby.birthDay <= 0) {
            cancelBabyNotifications()
            return
        }
        cancelBabyNotifications()

        val notification : MyBabyNotification = repositoryPreferences.babyNotification
        if (!notification.enable) {
            cancelBabyNotifications()
            return
        }
        val hours = notification.hours
        val minutes = notification.minutes
        // For example, Monday and Friday at 9:30 give two run calls, each with hours 9 and minutes
        // 30.
        for (day in notification.days) {
            run(MyChildNotification(day, hours, minutes))
        }
    }

    override fun cancelBabyNotifications() {
        for (day in DayOfWeek.values()) {
            cancel(MyChildNotification(day, 0, 0))
        }
    }
}
