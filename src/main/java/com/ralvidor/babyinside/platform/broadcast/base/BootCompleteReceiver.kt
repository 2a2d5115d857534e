/*
 * After a device reboot, re-arms the reminders for whichever app mode is stored in preferences,
 * since AlarmManager alarms do not survive a reboot. The receiver is enabled by
 * BroadcastReceiversManager, and Dagger supplies its managers and preferences.
 */
package com.ralvidor.babyinside.platform.broadcast.base

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.broadcast.manager.ChildBroadcastNotificationManager
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

class BootCompleteReceiver : DaggerBroadcastReceiver() {

    @Inject lateinit var pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager
    @Inject lateinit var childBroadcastNotificationManager: ChildBroadcastNotificationManager
    @Inject lateinit var repositoryPreferences: RepositoryPreferences

    override fun onReceive(context: Context?, intent: Intent?) {
        // DaggerBroadcastReceiver injects the @Inject fields here, so this call must come before
        // any of them is used.
        super.onReceive(context, intent)
        // A null intent or any other action is ignored.
        if (intent?.action == BOOT_COMPLETE_ACTION) {
            // The reminders of the mode the app is in are set again.
            when (repositoryPreferences.appMode) {
                AppMode.Pregnancy -> pregnancyBroadcastNotificationManager.start()
                AppMode.Baby -> childBroadcastNotificationManager.start()
            }
        }
    }

    companion object {
        /**
         * Same string as Intent.ACTION_BOOT_COMPLETED.
         */
        private const val BOOT_COMPLETE_ACTION = "android.intent.action.BOOT_COMPLETED"
    }
}
