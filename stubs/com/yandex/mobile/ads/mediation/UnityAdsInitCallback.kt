// Stand-in for a part of the Yandex Mobile Ads Unity adapter (com.yandex.ads.adapter:unityads) that the project uses but does not hold; written from the project's calls.
package com.yandex.mobile.ads.mediation

import com.yandex.mobile.ads.mediation.base.UnityAdsLoadController
import com.yandex.mobile.ads.mediation.intermediate.UnityInitializer

/** Tells the load controller when the Unity SDK has started or failed to. */
internal class UnityAdsInitCallback(
    private val loadController: UnityAdsLoadController,
) : UnityInitializer.Listener {
    override fun onInitializationComplete() {
        loadController.onInitialized()
    }

    override fun onInitializationFailed(errorCode: Int, errorMessage: String?) {
        loadController.onInitializationFailed()
    }
}
