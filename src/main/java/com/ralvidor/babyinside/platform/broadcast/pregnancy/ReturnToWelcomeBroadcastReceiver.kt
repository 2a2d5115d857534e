package com.ralvidor.babyinside.platform.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.di.ChildWorkerFactory
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import javax.inject.Inject

/**
 * Worker display notification about welcome if user not create an account.
 */
class ReturnToWelcomeNotificationWorker @Inject constructor(
    context: Context, workerParams: WorkerParameters,
    private val repositoryUser: RepositoryUser,
    private val repositoryLang: RepositoryLang
) :
    Worker(context, workerParams) {

    private val localizedContext: Context
        get() = LocaleUtil.getLocalizedContext(applicationContext, repositoryLang.locale)

    /**
     * Success is reported even when the notification is skipped, so the work does not repeat.
     */
    override fun doWork(): Result {
        createNotification()
        return Result.success()
    }

    private fun createNotification() {
        // The check runs when the work executes, not when it is scheduled, so a user who confirms
        // in the meantime gets no notification.
        if (repositoryUser.isConfirmed) return

        // No content intent is set, so tapping this notification opens nothing beyond what the
        // base builder provides.
        val notification =
            NotificationHelper.getBaseNotificationBuilder(localizedContext)
                .setContentTitle(localizedContext.getString(R.string.push_worker_welcome_title))
                .setContentText(
                    localizedContext.getString(
                        R.string.push_worker_welcome_text
                    )
                )
                .build()
        NotificationHelper.notify(applicationContext, notification)
    }

    /**
     * Both repositories are passed through this factory because WorkManager cannot inject
     * constructor arguments itself.
     */
    class Factory @Inject constructor(
        private val repositoryUser: RepositoryUser, private val repositoryLang: RepositoryLang
    ) :
        ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            ReturnToWelcomeNotificationWorker(appContext, params, repositoryUser, repositoryLang)
    }
}
