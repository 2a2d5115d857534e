/*
 * Shows a new-weight reminder notification whenever this receiver handles an intent, then passes
 * AddNewWeight to the pregnancy notification manager. The notification is built from the shared
 * base builder, keyed by NEW_WEIGHT_ACTION, and the weight-control string resource supplies its
 * text. The manager field is injected, so it must be set before handleReceivedIntent runs.
 */
package com.ralvidor.babyinside.platform.broadcast.pregnancy

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.broadcast.base.PregnancyBroadcastReceiver
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager
import com.ralvidor.babyinside.platform.broadcast.notification.AddNewWeight
import javax.inject.Inject

class AddNewWeightBroadcastReceiver : PregnancyBroadcastReceiver() {

    @Inject lateinit var pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager

    override fun handleReceivedIntent(context: Context, intent: Intent) {
        // build() yields the notification, and apply posts it before it is assigned, so the
        // notification is shown before the manager call below runs.
        val notification = NotificationHelper.getBaseNotificationBuilder(context, NEW_WEIGHT_ACTION).setContentText(
            context
                .getString(R.string.weight_control_new_notification)
        ).build()
            .apply { NotificationHelper.notify(context, this) }

        // Reading this lateinit field throws UninitializedPropertyAccessException if injection has
        // not happened yet.
        pregnancyBroadcastNotificationManager.run(AddNewWeight)
    }

    companion object {
        const val NEW_WEIGHT_ACTION = "new_weight"
    }
}
