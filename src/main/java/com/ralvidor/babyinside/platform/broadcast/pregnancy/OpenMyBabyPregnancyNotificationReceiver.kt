package com.ralvidor.babyinside.platform.broadcast.pregnancy

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.broadcast.base.PregnancyBroadcastReceiver

/**
 * Fired by the per-weekday "my baby" alarms of the pregnancy; all share this receiver and differ
 * only by request code.
 */
class OpenMyBabyPregnancyNotificationReceiver : PregnancyBroadcastReceiver() {

    override fun handleReceivedIntent(context: Context, intent: Intent) {
        NotificationHelper.run {
            // No id is passed, unlike the new-month and article notifications, which pass a fixed
            // one.
            notify(
                context,
                getBaseNotificationBuilder(context, OPEN_MY_BABY_PREGNANCY_ACTION)
                    .setContentTitle(context.getString(R.string.push_worker_my_baby_title))
                    .setContentText(context.getString(R.string.push_worker_my_baby_description))
                    .build()
            )
        }
    }

    companion object {
        /**
         * Public so the code that handles the tap can compare against it.
         */
        const val OPEN_MY_BABY_PREGNANCY_ACTION = "open_my_baby_pregnancy_action"
    }
}
