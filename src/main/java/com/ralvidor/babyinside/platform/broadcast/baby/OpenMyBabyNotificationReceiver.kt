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
 * Fired by the per-weekday alarms; all seven share this receiver and differ only by request code.
 */
class OpenMyBabyNotificationReceiver : DaggerBroadcastReceiver() {

    @Inject lateinit var applicationContext: Context
    @Inject lateinit var repositoryLang: RepositoryLang

    /**
     * A fresh localized context on each access, matching the app's language setting.
     */
    private val context get() = LocaleUtil.getLocalizedContext(applicationContext, repositoryLang.locale)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Performs the Dagger injection; the fields are unusable before this call.
        super.onReceive(context, intent)
        context ?: return
        intent ?: return

        createNotification()
    }

    private fun createNotification() {
        val openIntent = createOpenIntent()
        // A random request code under 1000 keeps PendingIntents apart, though two may still
        // collide.
        val openPendingIntent = PendingIntent.getActivity(context, Random().nextInt(1000), openIntent, PendingIntent.FLAG_CANCEL_CURRENT)

        NotificationHelper.run {
            // No notification ID is passed, so the display behavior depends on
            // NotificationHelper's default ID.
            notify(
                applicationContext,
                getBaseNotificationBuilder(context)
                    .setContentIntent(openPendingIntent)
                    .setContentTitle(context.getString(R.string.push_worker_my_baby_title))
                    .setContentText(context.getString(R.string.push_worker_my_baby_description))
                    .build()
            )
        }
    }

    private fun createOpenIntent(): Intent {
        return Intent(context, ActivityMain::class.java).apply {
            action = OPEN_MY_BABY_ACTION
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    companion object {
        const val OPEN_MY_BABY_ACTION = "open_my_baby_action"
    }
}
