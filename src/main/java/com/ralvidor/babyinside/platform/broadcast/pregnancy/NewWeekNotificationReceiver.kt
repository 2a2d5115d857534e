/*
 * Posts the new-week notification when its alarm fires. The current week number goes into the text
 * and into an extra keyed EVERY_DAY_ARTICLE_VALUE, and the notification action is
 * OPEN_CURRENT_EVERY_DAY_ARTICLE_ACTION. A fixed notification id is passed to
 * NotificationHelper.notify.
 */
package com.ralvidor.babyinside.platform.broadcast.pregnancy

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.broadcast.base.PregnancyBroadcastReceiver
import javax.inject.Inject

class NewWeekNotificationReceiver : PregnancyBroadcastReceiver() {

    @Inject lateinit var repositoryUser: RepositoryUser

    override fun handleReceivedIntent(context: Context, intent: Intent) {
        // Read when the alarm is delivered, not when it was scheduled, so the text shows the week
        // current at firing time.
        val currentWeek = repositoryUser.getCurrentWeek()
        NotificationHelper.run {
            notify(
                context,
                getBaseNotificationBuilder(
                    context,
                    OPEN_CURRENT_EVERY_DAY_ARTICLE_ACTION,
                    EVERY_DAY_ARTICLE_VALUE to currentWeek
                )
                    .setContentText(context.getString(R.string.push_notification_new_week_comming, currentWeek))
                    .build(),
                NEW_WEEK_NOTIFICATION_ID
            )
        }
    }

    companion object {
        private const val NEW_WEEK_NOTIFICATION_ID = 2394
        const val OPEN_CURRENT_EVERY_DAY_ARTICLE_ACTION = "open_current_every_day_article_action"
        /**
         * Extra key paired with the week number in the builder.
         */
        const val EVERY_DAY_ARTICLE_VALUE = "every_day_article_value"
    }
}
