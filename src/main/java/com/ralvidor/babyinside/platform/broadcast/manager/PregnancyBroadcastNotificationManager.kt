/*
 * Schedules Pregnancy-mode alarms: a new-week reminder from the last period date and current week,
 * five fixed reminders given as objects, and the weekly baby reminders. start and stop pair up
 * through cancel, which needs only each notification's receiver class and request code. Per-day
 * reminders require a confirmed user and enabled preferences. Each initBabyNotifications call
 * rebuilds them from scratch.
 */
package com.ralvidor.babyinside.platform.broadcast.manager

import android.content.Context
import com.ralvidor.babyinside.data.model.DayOfWeek
import com.ralvidor.babyinside.data.model.MyBabyNotification
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.platform.broadcast.notification.AddNewWeight
import com.ralvidor.babyinside.platform.broadcast.notification.KegelNotification
import com.ralvidor.babyinside.platform.broadcast.notification.MyBabyInNextWeekNotification
import com.ralvidor.babyinside.platform.broadcast.notification.MyBabyPregnancyNotification
import com.ralvidor.babyinside.platform.broadcast.notification.OpenServices
import com.ralvidor.babyinside.platform.broadcast.notification.PregnancyNotification
import com.ralvidor.babyinside.platform.broadcast.notification.RemindNewWeekNotification
import com.ralvidor.babyinside.platform.broadcast.notification.RemindShowArticle
import com.ralvidor.babyinside.platform.broadcast.notification.UpdateNextDayKegel

class PregnancyBroadcastNotificationManager(
    context: Context,
    private val repositoryUser : RepositoryUser,
    private val repositoryPreferences : RepositoryPreferences
) : AbstractBroadcastNotificationManager<PregnancyNotification>(context) {

    override fun start() {
        run(RemindNewWeekNotification(repositoryUser.getDateLastPeriod(), repositoryUser.getCurrentWeek()))
        run(RemindShowArticle)
        run(KegelNotification)
        run(AddNewWeight)
        run(UpdateNextDayKegel)
        run(OpenServices)
        initBabyNotifications()
    }

    override fun stop() {
        // The same singleton objects passed to run are passed here, so each cancel matches the
        // alarm that start set.
        cancel(RemindShowArticle)
        cancel(KegelNotification)
        cancel(AddNewWeight)
        cancel(UpdateNextDayKegel)
        cancel(OpenServices)
        cancelBabyNotifications()
    }

    override fun initBabyNotifications() {
        // An unconfirmed user gets no baby reminders, including the next-week one.
        if (!repositoryUser.isConfirmed()) {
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
        // One alarm is set per chosen day; with an empty day list, only
        // MyBabyInNextWeekNotification is scheduled.
        for (day in notification.days) {
            run(MyBabyPregnancyNotification(day, hours, minutes))
        }
        run(MyBabyInNextWeekNotification)
    }

    override fun cancelBabyNotifications() {
        // Cancels the next-week reminder and every weekday slot, whichever were set, since
        // cancelling an alarm that was never set has no effect.
        cancel(MyBabyInNextWeekNotification)
        for (day in DayOfWeek.values()) {
            cancel(MyBabyPregnancyNotification(day, 0, 0))
        }
    }
}
