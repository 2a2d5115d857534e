/*
 * Starts a Unity Ads load for a placement and relays the SDK's load callbacks to a
 * UnityAdsLoader.Listener, or reports the placement as unsupported when the SDK cannot run on the
 * device.
 */
package com.yandex.mobile.ads.mediation.base

import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAds.UnityAdsLoadError
import com.yandex.mobile.ads.mediation.intermediate.UnityAdsLoader

internal class DefaultUnityAdsLoader : UnityAdsLoader {

    override fun load(placementId: String, listener: UnityAdsLoader.Listener) {
        if (UnityAds.isSupported()) {
            UnityAds.load(placementId, object : IUnityAdsLoadListener {

                override fun onUnityAdsAdLoaded(placementId: String) {
                    listener.onUnityAdsAdLoaded(placementId)
                }

                override fun onUnityAdsFailedToLoad(
                    placementId: String?,
                    error: UnityAdsLoadError,
                    message: String?
                ) {
                    // The error enum is reduced to its ordinal, so the code the listener sees
                    // depends on the constant's position in UnityAdsLoadError.
                    listener.onUnityAdsFailedToLoad(error.ordinal, placementId, message)
                }
            })
        } else {
            // No load is attempted here, and the listener is called synchronously inside load.
            listener.onUnsupported(placementId)
        }

    }

}
