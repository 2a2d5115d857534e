package com.ralvidor.babyinside.platform.broadcast.base

import android.content.Context
import android.content.Intent
import com.ralvidor.babyinside.platform.broadcast.manager.AbstractBroadcastNotificationManager
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

/**
 * Broadcast receiver changed worker manager if phone time changed.
 */
class TimeChangedReceiver : DaggerBroadcastReceiver() {

    /**
     * The manager of the mode the app is in when the broadcast arrives.
     */
    @Inject
    lateinit var broadcastReceiversManager: AbstractBroadcastNotificationManager<*>

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Only a manual clock change is handled. Time-based schedules are rebuilt so they line up
        // with the new clock.
        if (intent?.action == TIME_SET_ACTION) {
            broadcastReceiversManager.start()
        }
    }

    companion object {
        private const val TIME_SET_ACTION = "android.intent.action.TIME_SET"
    }
}
