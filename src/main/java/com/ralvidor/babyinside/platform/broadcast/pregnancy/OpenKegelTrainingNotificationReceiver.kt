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
 * Shown three days after runOpenKegelReceiver schedules it; tapping opens Kegel training in
 * ActivityMain.
 */
class OpenKegelTrainingNotificationReceiver : DaggerBroadcastReceiver() {

    @Inject lateinit var applicationContext: Context
    @Inject lateinit var repositoryLang: RepositoryLang

    /**
     * Computed per access, so the title and description use the app's chosen language.
     */
    private val context get() = LocaleUtil.getLocalizedContext(applicationContext, repositoryLang.locale)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Injection happens inside the super call, so it has to come first.
        super.onReceive(context, intent)
        context ?: return
        intent ?: return

        createNotification()
    }

    private fun createNotification() {
        val openIntent = createOpenIntent()
        // A random code below 1000 keeps each tap PendingIntent distinct; with
        // FLAG_CANCEL_CURRENT, a collision replaces the earlier one.
        val openPendingIntent = PendingIntent.getActivity(context, Random().nextInt(1000), openIntent, PendingIntent.FLAG_CANCEL_CURRENT)

        NotificationHelper.run {
            notify(
                applicationContext,
                getBaseNotificationBuilder(context)
                    .setContentIntent(openPendingIntent)
                    .setContentTitle(context.getString(R.string.broadcast_open_kegel_training_notification_title))
                    .setContentText(context.getString(R.string.broadcast_open_kegel_training_notification_description))
                    .build(),
                OPEN_KEGEL_TRAINING_NOTIFICATION_ID
            )
        }
    }

    private fun createOpenIntent(): Intent {
        return Intent(context, ActivityMain::class.java).apply {
            action = OPEN_KEGEL_TRAINING_ACTION
            // SINGLE_TOP with CLEAR_TOP reuses a running ActivityMain and clears screens above it
            // instead of adding a new instance.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    companion object {
        private const val OPEN_KEGEL_TRAINING_NOTIFICATION_ID = 2931
        const val OPEN_KEGEL_TRAINING_ACTION = "open_kegel_training_action"
    }
}
