package com.ralvidor.babyinside.platform.broadcast.pregnancy

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.broadcast.base.PregnancyBroadcastReceiver
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager
import com.ralvidor.babyinside.platform.broadcast.notification.UpdateNextDayKegel
import javax.inject.Inject

/**
 * Receiver display notification about new available training, every morning while the Kegel
 * training notification is on.
 */
class UpdateNewDayKegelBroadcastReceiver : PregnancyBroadcastReceiver() {

    /**
     * Sets the next morning's alarm, which keeps the daily chain going.
     */
    @Inject lateinit var pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager

    /**
     * Each alarm sets only the next one, so returning early ends the chain until something
     * schedules it again.
     */
    override fun handleReceivedIntent(context: Context, intent: Intent) {
        // With the setting off, nothing is shown and the daily alarm is not set again.
        if (!repositoryPreferences.enableKegelTrainingNotification) return

        // The notification has no title, only text, so the base builder supplies whatever header
        // it sets.
        val notification = NotificationHelper.getBaseNotificationBuilder(context, NEW_TRAINING_ACTION)
            .setContentText(
                context.getString(
                    R.string.services_kegel_exercise_training_new_training_notification
                )
            )
            .build()
        // Posted before the next alarm is set. With the setting off, neither happens.
        NotificationHelper.notify(context, notification)

        // The next day's morning alarm.
        pregnancyBroadcastNotificationManager.run(UpdateNextDayKegel)
    }

    companion object {

        /**
         * The pregnancy deeplink handler matches on this action, so the two must stay matched.
         */
        const val NEW_TRAINING_ACTION = "new_training"
    }
}
