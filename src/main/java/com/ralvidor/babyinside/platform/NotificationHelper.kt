/*
 * Builds Android notifications on two channels and posts or cancels them through the system
 * NotificationManager. Each builder method first makes sure its channel exists, then returns a
 * preset NotificationCompat.Builder for the caller to finish and build. Only the base builder
 * attaches a content intent, which opens SplashActivity with the given action and extras. The
 * caller then passes the built Notification to notify. The shared notificationId counter gives
 * each content intent its own request code and is also the default id for notify.
 */
package com.ralvidor.babyinside.platform

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.platform.extensions.flag
import com.ralvidor.babyinside.platform.extensions.put
import com.ralvidor.babyinside.presentation.activity.SplashActivity

object NotificationHelper {
    /**
     * Advanced by getBaseNotificationBuilder on each call, so by the time notify reads the default
     * it already holds the next value: if the first builder used request code 0, the default id is
     * 1.
     */
    var notificationId: Int = 0
    private const val NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID"
    private const val NOTIFICATION_CHANNEL_NAME = "Baby Inside Notifications"

    private const val POST_NOTIFICATION_CHANNEL_ID = "POST_NOTIFICATION_CHANNEL_ID"
    private const val POST_NOTIFICATION_CHANNEL_NAME = "Baby Inside Post Notifications"

    @JvmStatic
    fun getBaseNotificationBuilder(
        context: Context,
        action: String = Intent.ACTION_MAIN,
        vararg extras: Pair<String, Any?>
    ): NotificationCompat.Builder {
        createBaseNotificationChannel(context)

        val intent = Intent(context, SplashActivity::class.java).apply {
            extras.forEach {
                put(it.first, it.second)
            }
            this.action = action
            // CLEAR_TOP with SINGLE_TOP removes activities above an existing SplashActivity and
            // hands it the intent, instead of stacking a second instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Giving each call a distinct request code keeps FLAG_UPDATE_CURRENT from overwriting the
        // extras of a pending intent already attached to an earlier notification.
        val pIntent = PendingIntent.getActivity(
            context, notificationId++, intent,
            PendingIntent.FLAG_UPDATE_CURRENT.flag
        )

        return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setContentIntent(pIntent)
            .setSmallIcon(R.drawable.ic_small_notification)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setAutoCancel(true)
            .setContentTitle(context.getString(R.string.app_name))
    }

    /**
     * Unlike the base builder, this one sets no content intent, large icon or title, so the caller
     * must add any that it needs.
     */
    fun getPostNotificationBuilder(context: Context): NotificationCompat.Builder {
        createPostNotificationChannel(context)
        return NotificationCompat.Builder(context, POST_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_small_notification)
            .setAutoCancel(true)
    }

    @JvmOverloads
    @JvmStatic
    fun notify(context: Context, notification: Notification, notificationId: Int = this.notificationId) {
        // A failed cast yields null and the call is skipped, so nothing is posted and no error is
        // raised; the two cancel methods behave the same way.
        val nManager: NotificationManager? = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as? NotificationManager
        nManager?.notify(notificationId, notification)
    }

    fun cancelNotification(context: Context, notificationId: Int) {
        val nManager: NotificationManager? = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as? NotificationManager
        nManager?.cancel(notificationId)
    }

    fun cancelAllNotifications(context: Context) {
        val nManager: NotificationManager? = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as? NotificationManager
        nManager?.cancelAll()
    }

    private fun createPostNotificationChannel(context: Context) {
        createNotificationChannel(context, POST_NOTIFICATION_CHANNEL_ID, POST_NOTIFICATION_CHANNEL_NAME)
    }

    private fun createBaseNotificationChannel(context: Context) {
        createNotificationChannel(context, NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME)
    }

    private fun createNotificationChannel(context: Context, channelId: String, channelName: String) {
        // Channels exist only from API 26, where a notification whose channel is missing is not
        // shown; on older versions the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as? NotificationManager

            // Creating a channel with an id that already exists does not add a second channel, so
            // running this before every build is harmless.
            notificationManager?.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
    }
}
