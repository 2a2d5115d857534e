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
 * Worker display notification about new available training.
 */
class NewKegelTrainingAvailableWorker @Inject constructor(
    context: Context, workerParams: WorkerParameters,
    private val repositoryLang: RepositoryLang
) :
    Worker(context, workerParams) {

    private val localizedContext: Context
        get() = LocaleUtil.getLocalizedContext(applicationContext, repositoryLang.locale)

    /**
     * Returns success unconditionally, so a failure while building the notification is never
     * retried.
     */
    override fun doWork(): Result {
        createNotification()
        return Result.success()
    }

    private fun createNotification() {
        val openIntent = createOpenIntent()
        // The random 0..999 request code with FLAG_CANCEL_CURRENT keeps this tap intent apart from
        // other notifications' intents in most cases.
        val pendingIntent =
            PendingIntent.getActivity(
                localizedContext, Random().nextInt(1000), openIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        // The notification has no title, only text, so the base builder supplies whatever header
        // it sets.
        val notification = NotificationHelper.getBaseNotificationBuilder(localizedContext)
            .setContentText(
                localizedContext.getString(
                    R.string.services_kegel_exercise_training_new_training_notification
                )
            )
            .setContentIntent(pendingIntent)
            .build()
        NotificationHelper.notify(applicationContext, notification)
    }

    private fun createOpenIntent(): Intent {
        val openIntent = Intent(localizedContext, ActivityMain::class.java)
        openIntent.action = NEW_TRAINING_ACTION
        openIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        return openIntent
    }

    companion object {

        /**
         * ActivityMain is expected to handle this action to open the new training, so the two must
         * stay matched.
         */
        const val NEW_TRAINING_ACTION = "new_training"
    }

    /**
     * This factory exists so the injected RepositoryLang reaches a worker that WorkManager
     * constructs.
     */
    class Factory @Inject constructor(private val repositoryLang: RepositoryLang) : ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            NewKegelTrainingAvailableWorker(appContext, params, repositoryLang)
    }
}
