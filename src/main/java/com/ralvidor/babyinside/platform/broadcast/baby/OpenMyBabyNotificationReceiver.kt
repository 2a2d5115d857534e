/*
 * Posts the my-baby reminder when a weekday alarm fires. It uses the shared base builder tagged
 * with OPEN_MY_BABY_ACTION and sets a localized title and text.
 */
package com.ralvidor.babyinside.platform.broadcast.baby

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.broadcast.base.ChildBroadcastReceiver

class OpenMyBabyNotificationReceiver : ChildBroadcastReceiver() {

    override fun handleReceivedIntent(context: Context, intent: Intent) {
        NotificationHelper.run {
            notify(
                context,
                getBaseNotificationBuilder(context, OPEN_MY_BABY_ACTION)
                    .setContentTitle(context.getString(R.string.push_worker_my_baby_title))
                    .setContentText(context.getString(R.string.push_worker_my_baby_description))
                    .build()
            )
        }
    }

    companion object {
        /**
         * Action passed to the base builder, and exposed so that other code can recognise this
         * notification.
         */
        const val OPEN_MY_BABY_ACTION = "open_my_baby_action"
    }
}
