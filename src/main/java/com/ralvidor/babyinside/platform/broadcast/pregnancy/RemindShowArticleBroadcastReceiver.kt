package com.ralvidor.babyinside.platform.work

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.di.ChildWorkerFactory
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.ui.activity.ActivityMain
import javax.inject.Inject

class ShowArticleNotificationWorker @Inject constructor(
    context: Context,
    workerParams: WorkerParameters,
    private val repositoryPreferences: RepositoryPreferences,
    private val repositoryLang: RepositoryLang
) : Worker(context, workerParams) {

    /**
     * Recomputed on every access, so the strings follow the language stored in repositoryLang when
     * the notification is built, not the system locale.
     */
    private val context: Context
        get() = LocaleUtil.getLocalizedContext(applicationContext, repositoryLang.locale)

    override fun doWork(): Result {
        createNotification()
        return Result.success()
    }

    private fun createNotification() {
        var title: String = ""
        var text: String = ""
        var action: String = ""
        // Only the first unopened item is advertised, checked in this order: week article, daily
        // article, video. When all three are open, no branch runs and the strings stay empty.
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
        // Handles the case where everything is already opened. No notification is posted, yet
        // doWork still reports success.
        if (title.isEmpty() || text.isEmpty() || action.isEmpty()) return
        val intent = Intent(context, ActivityMain::class.java).apply {
            // Brings an existing ActivityMain back instead of stacking a new one. The action
            // string tells it which content to show.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            this.action = action
        }
        // Because the request code is fixed and FLAG_UPDATE_CURRENT is set, a later run overwrites
        // the previous action instead of creating a second PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context, NOTIFICATION_ID, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationHelper.getBaseNotificationBuilder(context)
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(text)
            .build()
        NotificationHelper.notify(applicationContext, notification)
    }

    /**
     * Passes the injected repositories to the worker, since WorkManager's default reflective
     * creation supplies only Context and WorkerParameters.
     */
    class Factory @Inject constructor(
        private val repositoryPreferences: RepositoryPreferences,
        private val repositoryLang: RepositoryLang
    ) : ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return ShowArticleNotificationWorker(
                appContext, params, repositoryPreferences, repositoryLang
            )
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 3921
        const val SHOW_WEEK_ARTICLE_ACTION = "show_week_article"
        const val SHOW_DAILY_ARTICLE_ACTION = "show_daily_article"
        const val SHOW_VIDEO_ACTION = "show_video"
    }
}
