package com.ralvidor.babyinside.platform.broadcast

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.ui.activity.ActivityMain
import dagger.android.DaggerBroadcastReceiver
import java.util.Random
import javax.inject.Inject

/**
 * Broadcast receiver to create Open Services notification.
 */
class OpenServicesNotificationReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var applicationContext: Context
    @Inject
    lateinit var repositoryLang: RepositoryLang

    /**
     * Built anew on every access, so each string and intent follows the language currently stored
     * in repositoryLang rather than the device locale.
     */
    private val localizedContext: Context
        get() = LocaleUtil.getLocalizedContext(applicationContext, repositoryLang.locale)

    override fun onReceive(context: Context?, intent: Intent?) {
        // DaggerBroadcastReceiver injects the fields in super.onReceive, so this call must stay
        // before any use of them.
        super.onReceive(context, intent)
        if (context == null || intent == null) return

        createNotification()
    }

    private fun createNotification() {
        val openIntent = createOpenIntent()
        // The request code is random in 0..999, so two notifications rarely share one
        // PendingIntent. FLAG_CANCEL_CURRENT replaces any matching older one, so a stale intent
        // cannot be reused.
        val pendingIntent =
            PendingIntent.getActivity(
                localizedContext, Random().nextInt(1000), openIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        val notification =
            NotificationHelper.getBaseNotificationBuilder(localizedContext)
                .setContentIntent(pendingIntent)
                .setContentTitle(
                    localizedContext.getString(
                        R.string.broadcast_open_services_notification_title
                    )
                )
                .setContentText(
                    localizedContext.getString(
                        R.string.broadcast_open_services_notification_description
                    )
                )
                .build()
        // The fixed ID means a new notification replaces the previous one of this kind instead of
        // stacking.
        NotificationHelper.notify(
            applicationContext, notification,
            OPEN_SERVICES_NOTIFICATION_ID
        )
    }


    private fun createOpenIntent(): Intent {
        val openIntent = Intent(localizedContext, ActivityMain::class.java)
        openIntent.action = OPEN_SERVICES_ACTION
        // CLEAR_TOP with SINGLE_TOP reuses an existing ActivityMain, which then gets the intent
        // through onNewIntent instead of a new instance.
        openIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        return openIntent
    }

    companion object {

        /**
         * ActivityMain is expected to match on this action to open the services screen, so the
         * value must stay in sync with it.
         */
        const val OPEN_SERVICES_ACTION = "open_services_action"

        private const val OPEN_SERVICES_NOTIFICATION_ID = 19329
    }
}
