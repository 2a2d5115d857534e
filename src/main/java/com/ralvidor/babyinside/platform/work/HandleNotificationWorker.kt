package com.ralvidor.babyinside.platform.work

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationType
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.di.factory.ChildWorkerFactory
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdViewModule
import com.ralvidor.babyinside.platform.ads.AdViewSize
import com.ralvidor.babyinside.platform.ads.AdsLoader
import com.ralvidor.babyinside.platform.extensions.flag
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.presentation.activity.SplashActivity
import javax.inject.Inject

/**
 * Handles the data of a push message about the posts: tells the open screens, shows the post
 * notification, whose tap opens what it is about, and refreshes the unread count.
 */
class HandleNotificationWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val notificationsRepository: NotificationsRepository,
    private val repositoryLang: RepositoryLang,
    private val adViewCreatorProvider: AdViewCreatorProvider,
    private val adLoader: AdsLoader
) : Worker(context, workerParams) {

    /**
     * This is read on every access, so notification texts follow the locale stored at the time the
     * worker runs.
     */
    private val localizedContext: Context
        get() = LocaleUtil.getLocalizedContext(applicationContext, repositoryLang.getLocale())

    override fun doWork(): Result {
        // The type is the server's code; a message without a known type, or without the id the
        // notification is read by, is no post notification.
        val code = inputData.getString(TYPE)?.toIntOrNull()
        // A missing or non-numeric type gives a null code, which matches no type.
        val type = PostNotificationType.values().firstOrNull { it.type == code } ?: return Result.failure()
        // Failure ends the work and it is not retried, so a message without an id is dropped.
        val notificationId = inputData.getString(NOTIFICATION_ID) ?: return Result.failure()
        // A missing or non-numeric post id becomes -1, because the intent always carries a post
        // id. Comment and user ids are left out of the intent instead.
        val postId = getInt(POST_ID) ?: -1
        val commentId = getInt(COMMENT_ID)
        // When user_id is absent or not a number, follower_id fills the same user slot.
        val userId = getInt(USER_ID) ?: getInt(FOLLOWER_ID)

        notificationsRepository.notify(type, postId, commentId, userId)
        showNotification(type, notificationId, postId, commentId, userId)
        preloadPostAds()

        // A failed refresh keeps the stored count; the notification is shown all the same.
        notificationsRepository.getUpdateUnreadNotificationsCount()
            .onErrorComplete()
            .blockingAwait()
        // Success is returned whatever the refresh did, so a handled message never runs again.
        return Result.success()
    }

    private fun getInt(key: String): Int? = inputData.getString(key)?.toIntOrNull()

    private fun showNotification(
        type: PostNotificationType,
        notificationId: String,
        postId: Int,
        commentId: Int?,
        userId: Int?
    ) {
        val context = localizedContext
        // The extras are those the posts deeplink handler reads when the app opens.
        val intent = Intent(context, SplashActivity::class.java).apply {
            action = HANDLE_NOTIFICATION_ACTION
            // The type travels as a Serializable extra; enums are Serializable.
            putExtra(EXTRA_NOTIFICATION_TYPE, type)
            putExtra(EXTRA_NOTIFICATION_ID, notificationId)
            putExtra(POST_ID, postId)
            commentId?.let { putExtra(COMMENT_ID, it) }
            userId?.let { putExtra(USER_ID, it) }
            // Together these flags reuse a SplashActivity already on top, which gets the intent
            // through onNewIntent instead of being created again.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // One id per server notification: reading it later cancels this notification by the
        // same hash.
        val id = notificationId.hashCode()
        // The hash is also the request code, so each server notification gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras if the same id comes again.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT.flag
        )
        // Without a title in the message the app name is shown; without a body there is no text
        // line.
        val notification = NotificationHelper.getPostNotificationBuilder(context)
            .setContentTitle(inputData.getString(TITLE) ?: context.getString(R.string.app_name))
            .setContentText(inputData.getString(BODY))
            .setContentIntent(pendingIntent)
            .build()
        NotificationHelper.notify(context, notification, id)
    }

    /**
     * The post the notification opens shows an ad; it is asked for ahead on the main thread, where
     * ad views live. The creator leaves it out when ads are off.
     */
    private fun preloadPostAds() {
        // The post is queued without waiting, so doWork carries on while the load still runs on
        // the main thread.
        Handler(Looper.getMainLooper()).post {
            adLoader.load(
                adViewCreatorProvider.get()
                    .setSize(AdViewSize.Rectangle)
                    .setModule(AdViewModule.Posts)
                    .build()
            )
        }
    }

    class Factory @Inject constructor(
        private val notificationsRepository: NotificationsRepository,
        private val repositoryLang: RepositoryLang,
        private val adViewCreatorProvider: AdViewCreatorProvider,
        private val adLoader: AdsLoader
    ) : ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            HandleNotificationWorker(
                appContext, params, notificationsRepository, repositoryLang,
                adViewCreatorProvider, adLoader
            )
    }

    companion object {
        /** Keys of the push message's data. */
        const val TYPE = "type"
        const val NOTIFICATION_ID = "notification_id"
        const val POST_ID = "post_id"
        const val COMMENT_ID = "comment_id"
        const val USER_ID = "user_id"
        const val FOLLOWER_ID = "follower_id"
        const val TITLE = "title"
        const val BODY = "body"

        const val HANDLE_NOTIFICATION_ACTION = "handle_notification"
        const val EXTRA_NOTIFICATION_TYPE = "notification_type"
        /**
         * This is the same string as NOTIFICATION_ID, so the message key and the intent extra
         * share one name.
         */
        const val EXTRA_NOTIFICATION_ID = "notification_id"

        /**
         * Hands a push message's data to a new run of this worker.
         */
        fun enqueue(context: Context, data: Map<String, String>) {
            // Every entry is copied as a string, including keys the worker never reads. Data has a
            // size limit, and build() throws when a message exceeds it.
            val inputData = Data.Builder().apply {
                data.forEach { (key, value) -> putString(key, value) }
            }.build()
            // There are no constraints and no unique name, so each push becomes its own run, even
            // a repeated one.
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequest.Builder(HandleNotificationWorker::class.java)
                    .setInputData(inputData)
                    .build()
            )
        }
    }
}
