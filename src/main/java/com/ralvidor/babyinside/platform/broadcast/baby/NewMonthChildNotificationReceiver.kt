package com.ralvidor.babyinside.platform.broadcast.baby

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.broadcast.base.ChildBroadcastReceiver

/**
 * Posts the new-month notification of the baby's age, which opens the baby calendar.
 */
class NewMonthChildNotificationReceiver : ChildBroadcastReceiver() {

    /**
     * Only text is set here, so any title comes from the base builder.
     */
    override fun handleReceivedIntent(context: Context, intent: Intent) {
        NotificationHelper.run {
            notify(
                context,
                getBaseNotificationBuilder(context, OPEN_CURRENT_MONTH_ACTION)
                    .setContentText(context.getString(R.string.push_notification_new_month_comming))
                    .build(),
                NEW_MONTH_NOTIFICATION_ID
            )
        }
    }

    companion object {
        /**
         * A fixed ID, so a newer new-month notification replaces the old one instead of stacking.
         */
        private const val NEW_MONTH_NOTIFICATION_ID = 2395
        /**
         * Public so the code that handles the tap can compare against it. The value and that check
         * must stay equal.
         */
        const val OPEN_CURRENT_MONTH_ACTION = "open_current_month_action"
    }
}
