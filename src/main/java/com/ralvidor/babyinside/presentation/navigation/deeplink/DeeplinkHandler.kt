/*
 * Contract for routing an intent. The listener methods default to no-ops, so handlers may ignore
 * events.
 */
package com.ralvidor.babyinside.presentation.navigation.deeplink

import android.content.Intent

interface DeeplinkHandler {

    fun navigate(intent: Intent)

    fun setListener(listener: IListener) {}

    fun removeListener() {}

    interface IListener {
        fun sendEvent(event: Event)
    }

    interface Event
}
