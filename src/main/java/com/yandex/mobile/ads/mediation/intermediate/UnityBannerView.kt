/*
 * Declares a banner contract: load takes a placement id wrapped in Params and hands back the
 * resulting View, or a nullable error message, through the listener.
 */
package com.yandex.mobile.ads.mediation.intermediate

import android.view.View

internal interface UnityBannerView {
    fun load(params: Params, listener: Listener)

    fun destroy()

    class Params(
        val placementId: String
    )

    interface Listener {
        fun onAdLoaded(view: View)
        fun onAdFailedToLoad(errorMessage: String?)
        fun onAdLeftApplication()
        fun onAdClicked()
        fun onAdImpression()
    }
}
