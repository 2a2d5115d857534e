/*
 * Declares a rewarded ad lifecycle: load with a placement id in Params, check isLoaded, show on an
 * Activity, then destroy. Load results, display events and the reward all return through the one
 * Listener.
 */
package com.yandex.mobile.ads.mediation.intermediate

import android.app.Activity

internal interface UnityRewardedView {
    fun load(params: Params, listener: Listener)
    fun isLoaded(): Boolean
    fun show(activity: Activity)
    fun destroy()

    class Params(
        val placementId: String
    )

    interface Listener {
        fun onRewardedAdLoaded()
        fun onRewardedAdFailedToLoad(errorMessage: String?)
        fun onRewardedNotReadyToLoad(placementId: String)
        fun onRewardedUnsupportedToLoad()
        fun onRewardedAdShown()
        fun onRewardedAdDismissed()
        fun onRewardedAdClicked()
        fun onRewardedAdLeftApplication()
        // The reward signal carries no amount or type.
        fun onRewarded()
    }
}
