/*
 * Posts the Kegel training reminder that runOpenKegelReceiver arms three days ahead. It sets a
 * localized title and text on the shared base builder, and passes OPEN_KEGEL_TRAINING_ACTION and a
 * fixed notification id.
 */
package com.ralvidor.babyinside.platform.broadcast.pregnancy

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.broadcast.base.PregnancyBroadcastReceiver

/**
 * Shown when the Kegel reminder fires; tapping opens Kegel training.
 */
class OpenKegelTrainingNotificationReceiver : PregnancyBroadcastReceiver() {

    /**
     * The intent's contents are not read; each delivery builds the same notification.
     */
    override fun handleReceivedIntent(context: Context, intent: Intent) {
        NotificationHelper.run {
            notify(
                context,
                getBaseNotificationBuilder(context, OPEN_KEGEL_TRAINING_ACTION)
                    .setContentTitle(context.getString(R.string.broadcast_open_kegel_training_notification_title))
                    .setContentText(context.getString(R.string.broadcast_open_kegel_training_notification_description))
                    .build(),
                OPEN_KEGEL_TRAINING_NOTIFICATION_ID
            )
        }
    }

    companion object {
        /**
         * Fixed id passed to notify for every Kegel reminder.
         */
        private const val OPEN_KEGEL_TRAINING_NOTIFICATION_ID = 2931
        const val OPEN_KEGEL_TRAINING_ACTION = "open_kegel_training_action"
    }
}
