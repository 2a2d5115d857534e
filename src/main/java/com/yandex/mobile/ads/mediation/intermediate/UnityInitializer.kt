/*
 * Declares setup with a game id whose success or failure, with an integer code, reaches the
 * listener; isInitialized reports the current state.
 */
package com.yandex.mobile.ads.mediation.intermediate

import android.content.Context

internal interface UnityInitializer {
    fun initialize(context: Context, gameId: String, listener: Listener)
    fun isInitialized(): Boolean

    interface Listener {
        fun onInitializationComplete()
        fun onInitializationFailed(errorCode: Int, errorMessage: String?)
    }
}
