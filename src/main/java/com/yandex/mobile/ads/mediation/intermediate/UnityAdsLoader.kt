/*
 * Declares how a placement is loaded: the outcome reaches the listener as loaded, failed to load,
 * or unsupported.
 */
package com.yandex.mobile.ads.mediation.intermediate

internal interface UnityAdsLoader {
    fun load(placementId: String, listener: Listener)

    interface Listener {
        fun onUnityAdsAdLoaded(placementId: String)
        // Any of the three failure details may be null.
        fun onUnityAdsFailedToLoad(errorCode: Int?, placementId: String?, message: String?)
        fun onUnsupported(placementId: String)
    }
}
