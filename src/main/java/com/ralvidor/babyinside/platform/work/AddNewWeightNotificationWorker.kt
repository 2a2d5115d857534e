/*
 * Shows a weight-control reminder whose tap opens ActivityMain with the new-weight action. doWork
 * builds the intent and notification, posts them, and always reports success. The text and the
 * intent use a context localized to the locale from RepositoryLang. The nested Factory holds that
 * repository, so a worker factory can build the worker from only the context and WorkerParameters.
 */
package com.ralvidor.babyinside.platform.work

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.di.ChildWorkerFactory
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.ui.activity.ActivityMain
import java.util.Random
import javax.inject.Inject

/**
 * Worker display notification about new weight control.
 */
class AddNewWeightNotificationWorker @Inject constructor(
    context: Context, workerParams: WorkerParameters,
    private val repositoryLang: RepositoryLang
) :
    Worker(context, workerParams) {

    /**
     * Recomputed on every read, so each use picks up the locale current at that moment.
     */
    private val localizedContext: Context
        get() = LocaleUtil.getLocalizedContext(applicationContext, repositoryLang.locale)

    override fun doWork(): Result {
        createNotification()
        return Result.success()
    }

    private fun createNotification() {
        val openIntent = createOpenIntent()
        // The request code is random in 0..999, and FLAG_CANCEL_CURRENT cancels any existing
        // matching pending intent before a new one is made.
        val pendingIntent =
            PendingIntent.getActivity(
                localizedContext, Random().nextInt(1000), openIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        val notification =
            NotificationHelper.getBaseNotificationBuilder(localizedContext)
                .setContentIntent(pendingIntent)
                .setContentText(
                    localizedContext.getString(R.string.weight_control_new_notification)
                )
                .build()
        NotificationHelper.notify(applicationContext, notification)
    }

    private fun createOpenIntent(): Intent {
        val openIntent = Intent(localizedContext, ActivityMain::class.java)
        openIntent.action = NEW_WEIGHT_ACTION
        // If ActivityMain is already running, the activities above it are closed, and that
        // instance receives the intent instead of a new one being created.
        openIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        return openIntent
    }

    companion object {

        const val NEW_WEIGHT_ACTION = "new_weight"
    }

    class Factory @Inject constructor(private val repositoryLang: RepositoryLang) : ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            AddNewWeightNotificationWorker(appContext, params, repositoryLang)
    }
}
