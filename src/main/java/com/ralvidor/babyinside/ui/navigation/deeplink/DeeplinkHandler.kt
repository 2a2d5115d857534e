package com.ralvidor.babyinside.ui.navigation.deeplink

import android.content.Intent

/**
 * Routes an intent to a screen. The listener methods are optional and do nothing unless a handler
 * overrides them.
 */
interface DeeplinkHandler {

    fun setListener(listener: IListener) {
        // Do nothing by default
    }

    fun removeListener() {
        // Do nothing by default
    }

    fun navigate(intent: Intent)

    interface IListener {
        fun sendEvent(event: Event)
    }

    interface Event
}
