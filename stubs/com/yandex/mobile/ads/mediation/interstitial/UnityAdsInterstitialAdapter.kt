// Stand-in for a part of the Yandex Mobile Ads Unity adapter (com.yandex.ads.adapter:unityads) that the project uses but does not hold; written from the project's calls.
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.UnityMediationEntryPoint
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.intermediate.UnityInterstitialView

/**
 * The interstitial adapter that the ads SDK loads by name: it starts Unity Ads with the game of the
 * server extras and loads their placement through the entry point's interstitial view.
 */
class UnityAdsInterstitialAdapter : MediatedInterstitialAdapter() {
    private var interstitialView: UnityInterstitialView? = null

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        UnityMediationEntryPoint.unityAdsInitializer.initialize(context, serverExtras.getValue("game_id"))
        interstitialView = UnityMediationEntryPoint.interstitialViewFactory.create(context).also {
            it.load(
                UnityInterstitialView.Params(serverExtras.getValue("placement_id")),
                UnityAdsInterstitialListener(UnityAdsErrorFactory(), listener)
            )
        }
    }

    override fun showInterstitial(activity: Activity) {
        interstitialView?.show(activity)
    }

    override fun onInvalidate() {
        interstitialView?.destroy()
        interstitialView = null
    }
}
