package com.ralvidor.babyinside.platform.broadcast.pregnancy

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.broadcast.base.PregnancyBroadcastReceiver

/**
 * Broadcast receiver to create Open Services notification.
 */
class OpenServicesNotificationReceiver : PregnancyBroadcastReceiver() {

    override fun handleReceivedIntent(context: Context, intent: Intent) {
        val notification =
            NotificationHelper.getBaseNotificationBuilder(context, OPEN_SERVICES_ACTION)
                .setContentTitle(
                    context.getString(
                        R.string.broadcast_open_services_notification_title
                    )
                )
                .setContentText(
                    context.getString(
                        R.string.broadcast_open_services_notification_description
                    )
                )
                .build()
        // The fixed ID means a new notification replaces the previous one of this kind instead of
        // stacking.
        NotificationHelper.notify(
            context, notification,
            OPEN_SERVICES_NOTIFICATION_ID
        )
    }

    companion object {

        /**
         * The pregnancy deeplink handler matches on this action to open the services screen, so
         * the value must stay in sync with it.
         */
        const val OPEN_SERVICES_ACTION = "open_services_action"

        private const val OPEN_SERVICES_NOTIFICATION_ID = 19329
    }
}
