// Stand-in for a part of the Yandex Mobile Ads Unity adapter (com.yandex.ads.adapter:unityads) that the project uses but does not hold; written from the project's calls.
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import android.os.Handler
import com.yandex.mobile.ads.mediation.intermediate.UnityInitializer

/** Starts the Unity SDK once and passes the outcome to its listener on the main thread. */
class UnityAdsInitializer internal constructor(
    private val initializer: UnityInitializer,
    private val mainHandler: Handler,
    private val listener: UnityInitializer.Listener,
) {
    internal fun initialize(context: Context, gameId: String) {
        if (initializer.isInitialized()) {
            mainHandler.post { listener.onInitializationComplete() }
            return
        }
        initializer.initialize(context, gameId, object : UnityInitializer.Listener {
            override fun onInitializationComplete() {
                mainHandler.post { listener.onInitializationComplete() }
            }

            override fun onInitializationFailed(errorCode: Int, errorMessage: String?) {
                mainHandler.post { listener.onInitializationFailed(errorCode, errorMessage) }
            }
        })
    }
}
