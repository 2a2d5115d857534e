/*
 * Declares an interstitial lifecycle: load with a placement in Params, check isLoaded, show it on
 * an Activity, then destroy. Both load results and display events flow back through the one
 * Listener.
 */
package com.yandex.mobile.ads.mediation.intermediate

import android.app.Activity

internal interface UnityInterstitialView {
    fun load(params: Params, listener: Listener)
    fun isLoaded(): Boolean
    fun show(activity: Activity)
    fun destroy()

    class Params(
        val placement: String
    )

    interface Listener {
        fun onInterstitialLoaded()
        fun onInterstitialFailedToLoad(errorMessage: String?)
        // Load can end in three separate failure callbacks: a nullable error message, a placement
        // that is not ready, or an unsupported request.
        fun onInterstitialNotReadyToLoad(placementId: String)
        fun onInterstitialUnsupportedToLoad()
        fun onInterstitialShown()
        fun onInterstitialDismissed()
        fun onInterstitialClicked()
        fun onInterstitialLeftApplication()
    }
}
