package com.ralvidor.babyinside.platform.broadcast

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.ui.activity.ActivityMain
import dagger.android.DaggerBroadcastReceiver
import java.util.Random
import javax.inject.Inject

/**
 * Posts the new-week notification, which opens the day's article for the current week.
 */
class NewWeekNotificationReceiver : DaggerBroadcastReceiver() {

    @Inject lateinit var applicationContext: Context
    @Inject lateinit var repositoryLang: RepositoryLang
    @Inject lateinit var repositoryUser: RepositoryUser

    /**
     * Re-resolved on every access, so strings follow the app's selected language rather than the
     * system locale.
     */
    private val context get() = LocaleUtil.getLocalizedContext(applicationContext, repositoryLang.locale)

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // The super call above performs the injection; a null context or intent means there is
        // nothing to act on.
        context ?: return
        intent ?: return

        createNotification()
    }

    private fun createNotification() {
        val openIntent = createOpenIntent()
        // A random request code under 1000 keeps each PendingIntent distinct. Codes can still
        // collide, and FLAG_CANCEL_CURRENT then replaces the older one.
        val openPendingIntent = PendingIntent.getActivity(context, Random().nextInt(1000), openIntent, PendingIntent.FLAG_CANCEL_CURRENT)

        NotificationHelper.run {
            notify(
                applicationContext,
                getBaseNotificationBuilder(context)
                    .setContentIntent(openPendingIntent)
                    .setContentText(context.getString(R.string.push_notification_new_week_comming, repositoryUser.currentWeek))
                    .build(),
                NEW_WEEK_NOTIFICATION_ID
            )
        }
    }

    private fun createOpenIntent(): Intent {
        return Intent(context, ActivityMain::class.java).apply {
            action = OPEN_CURRENT_EVERY_DAY_ARTICLE_ACTION
            // The week read here can differ from the one in the text if currentWeek changes
            // between the two reads.
            putExtra(EVERY_DAY_ARTICLE_VALUE, repositoryUser.currentWeek)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    companion object {
        /**
         * A fixed ID, so a newer new-week notification replaces the old one instead of stacking.
         */
        private const val NEW_WEEK_NOTIFICATION_ID = 2394
        const val OPEN_CURRENT_EVERY_DAY_ARTICLE_ACTION = "open_current_every_day_article_action"
        const val EVERY_DAY_ARTICLE_VALUE = "every_day_article_value"
    }
}
