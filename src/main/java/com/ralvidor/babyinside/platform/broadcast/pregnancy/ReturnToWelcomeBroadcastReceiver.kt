package com.ralvidor.babyinside.platform.broadcast.pregnancy

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.broadcast.base.PregnancyBroadcastReceiver
import javax.inject.Inject

/**
 * Receiver display notification about welcome if user not create an account.
 */
class ReturnToWelcomeBroadcastReceiver : PregnancyBroadcastReceiver() {

    @Inject lateinit var repositoryUser: RepositoryUser

    /**
     * Runs when the reminder scheduled from the welcome screen fires.
     */
    override fun handleReceivedIntent(context: Context, intent: Intent) {
        // The check runs when the alarm fires, not when it is scheduled, so a user who confirms
        // in the meantime gets no notification.
        if (repositoryUser.isConfirmed()) return

        // The base builder's intent opens the app at its start.
        val notification =
            NotificationHelper.getBaseNotificationBuilder(context)
                .setContentTitle(context.getString(R.string.push_worker_welcome_title))
                .setContentText(
                    context.getString(
                        R.string.push_worker_welcome_text
                    )
                )
                .build()
        // No id is passed, unlike the reminders that use a fixed one.
        NotificationHelper.notify(context, notification)
    }
}
