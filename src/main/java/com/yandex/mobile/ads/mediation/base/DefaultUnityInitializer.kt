/*
 * Initializes the Unity Ads SDK for a game id after recording the mediation name and version in
 * the SDK's mediation metadata. The success or failure outcome is forwarded to a
 * UnityInitializer.Listener.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAds.UnityAdsInitializationError
import com.unity3d.ads.metadata.MediationMetaData
import com.yandex.mobile.ads.mediation.intermediate.UnityInitializer

internal class DefaultUnityInitializer(
    private val mediationName: String,
    private val mediationVersion: String,
) : UnityInitializer {
    override fun initialize(context: Context, gameId: String, listener: UnityInitializer.Listener) {
        val mediationMetadata= MediationMetaData(context)
        mediationMetadata.setName(mediationName)
        mediationMetadata.setVersion(mediationVersion)
        // Committed before UnityAds.initialize so the metadata is in place when initialization
        // starts.
        mediationMetadata.commit()
        UnityAds.initialize(context, gameId, object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {
                listener.onInitializationComplete()
            }

            override fun onInitializationFailed(
                error: UnityAdsInitializationError,
                message: String?
            ) {
                // The error enum is reduced to its ordinal, so the code depends on the constant's
                // position in UnityAdsInitializationError.
                listener.onInitializationFailed(error.ordinal, message)
            }
        })
    }

    /**
     * Reads the SDK's global flag rather than any state kept here, so it is true whichever code
     * initialized the SDK.
     */
    override fun isInitialized(): Boolean {
        return UnityAds.isInitialized()
    }
}
