/*
 * On a broadcast, rebuilds the weekly my-baby notification schedule for a confirmed user. It
 * cancels every existing my-baby worker, then, if the stored setting is enabled, sets one receiver
 * per selected day at the stored hour and minute, and finally the next-week receiver.
 */
package com.ralvidor.babyinside.platform.broadcast

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

/**
 * Broadcast receiver to start my baby notifications.
 */
class StartMyBabyNotificationReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var broadcastReceiversManager: BroadcastReceiversManager
    @Inject
    lateinit var repositoryPreferences: RepositoryPreferences
    @Inject
    lateinit var repositoryUser: RepositoryUser

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null || intent == null) return

        if (!repositoryUser.isConfirmed) return

        // Cancelling runs before the enable check, so a disabled setting clears the old schedule
        // without creating a new one.
        broadcastReceiversManager.cancelAllMyBabyNotificationWorkers()

        val myBabyNotification = repositoryPreferences.myBabyNotification
        if (!myBabyNotification.enable) return

        val hour = myBabyNotification.hours
        val minute = myBabyNotification.minutes
        val days = myBabyNotification.days

        for (day in days) {
            broadcastReceiversManager.runCreateMyBabyNotificationReceiver(day, hour, minute)
        }

        broadcastReceiversManager.runOpenMyBabyNotificationInNextWeekReceiver()
    }
}
