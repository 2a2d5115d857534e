/*
 * Posts a reminder notification for the first content item the user has not opened yet, checked in
 * a fixed order: week article, then daily article, then the about-week video. handleReceivedIntent
 * reads the open flags from repositoryPreferences, picks the matching title, text and action
 * strings, and passes them to NotificationHelper under one fixed notification ID.
 */
package com.ralvidor.babyinside.platform.broadcast.pregnancy

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.broadcast.base.PregnancyBroadcastReceiver
import javax.inject.Inject

class RemindShowArticleBroadcastReceiver : PregnancyBroadcastReceiver() {

    @Inject lateinit var repositoryUser: RepositoryUser

    override fun handleReceivedIntent(context: Context, intent: Intent) {
        // These stay empty when no branch of the when matches, that is, when all three open flags
        // are true.
        var title: String = ""
        var text: String = ""
        var action: String = ""
        // The when has no else branch and stops at the first true case, so each call reminds about
        // one item at most; an unopened week article hides an unopened daily article or video
        // until it is opened.
        when {
            !repositoryPreferences.isWeekArticleOpen -> {
                title = context.getString(R.string.push_worker_today_article_title)
                text = context.getString(R.string.push_worker_today_article_text)
                action = SHOW_WEEK_ARTICLE_ACTION
            }
            !repositoryPreferences.isDailyArticleOpen -> {
                title = context.getString(R.string.push_worker_daily_article_title)
                text = context.getString(R.string.push_worker_daily_article_text)
                action = SHOW_DAILY_ARTICLE_ACTION
            }
            !repositoryPreferences.isAboutWeekVideoOpen -> {
                title = context.getString(R.string.push_worker_main_video_title)
                text = context.getString(R.string.push_worker_main_video_text)
                action = SHOW_VIDEO_ACTION
            }
        }
        // Handles the case where everything is already opened: no notification is posted.
        if (title.isEmpty() || text.isEmpty() || action.isEmpty()) return
        // The action tells the app which content to show.
        val notification = NotificationHelper.getBaseNotificationBuilder(context, action)
            .setContentTitle(title)
            .setContentText(text)
            .build()
        NotificationHelper.notify(context, notification, NOTIFICATION_ID)
    }

    /**
     * The public action constants are the values passed as the notification action, while
     * NOTIFICATION_ID stays private to this receiver.
     */
    companion object {
        private const val NOTIFICATION_ID = 3921
        const val SHOW_WEEK_ARTICLE_ACTION = "show_week_article"
        const val SHOW_DAILY_ARTICLE_ACTION = "show_daily_article"
        const val SHOW_VIDEO_ACTION = "show_video"
    }
}
