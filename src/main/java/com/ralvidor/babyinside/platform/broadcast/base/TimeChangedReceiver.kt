package com.ralvidor.babyinside.platform.broadcast

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.platform.work.WorkersManager
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

/**
 * Broadcast receiver changed worker manager if phone time changed.
 */
class TimeChangedReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var broadcastReceiversManager: BroadcastReceiversManager
    @Inject
    lateinit var workersManager: WorkersManager

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Only a manual clock change is handled. Time-based schedules are rebuilt so they line up
        // with the new clock.
        if (intent?.action == TIME_SET_ACTION) {
            broadcastReceiversManager.runStartMyBabyNotificationWorker()
            workersManager.startReturnToWelcomeWorker()
            workersManager.startRemindShowArticleNotificationWorker()
            workersManager.updateAddNewWeightNotificationWorker()
        }
    }

    companion object {
        private const val TIME_SET_ACTION = "android.intent.action.TIME_SET"
    }
}
