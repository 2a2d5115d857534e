package com.ralvidor.babyinside.platform.broadcast

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.platform.work.WorkersManager
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

/**
 * Reschedules alarms after a reboot, since alarms set through AlarmManager do not survive a device
 * restart.
 */
class BootCompleteReceiver : DaggerBroadcastReceiver() {

    @Inject lateinit var broadcastReceiversManager: BroadcastReceiversManager
    @Inject lateinit var workersManager: WorkersManager

    override fun onReceive(context: Context?, intent: Intent?) {
        // The super call performs the Dagger injection, so it must run before either injected
        // manager is touched.
        super.onReceive(context, intent)
        // Only the boot action is handled; any other broadcast delivered here is ignored.
        if (intent?.action == BOOT_COMPLETE_ACTION) {
            broadcastReceiversManager.runStartMyBabyNotificationWorker()
            workersManager.apply {
                startReturnToWelcomeWorker()
                startRemindShowArticleNotificationWorker()
                updateAddNewWeightNotificationWorker()
            }
        }
    }

    companion object {
        private const val BOOT_COMPLETE_ACTION = "android.intent.action.BOOT_COMPLETED"
    }
}
