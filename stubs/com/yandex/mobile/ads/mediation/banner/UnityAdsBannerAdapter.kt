// Stand-in for a part of the Yandex Mobile Ads Unity adapter (com.yandex.ads.adapter:unityads) that the project uses but does not hold; written from the project's calls.
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import android.content.Context
import android.view.View
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.unity3d.services.banners.UnityBannerSize
import com.yandex.mobile.ads.mediation.UnityMediationEntryPoint
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.intermediate.UnityBannerView

/**
 * The banner adapter that the ads SDK loads by name: it starts Unity Ads with the game of the
 * server extras and loads a banner of their placement, at the size of the local extras, through
 * the entry point's banner view. Unity banners need an activity; any other context fails the load.
 */
class UnityAdsBannerAdapter : MediatedBannerAdapter() {
    private val errorFactory = UnityAdsErrorFactory()
    private var bannerView: UnityBannerView? = null

    override fun loadBanner(
        context: Context,
        listener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>,
    ) {
        if (context !is Activity) {
            listener.onAdFailedToLoad(errorFactory.createNotSupportedError())
            return
        }
        UnityMediationEntryPoint.unityAdsInitializer.initialize(context, serverExtras.getValue("game_id"))
        val size = UnityBannerSize(localExtras[WIDTH] as Int, localExtras[HEIGHT] as Int)
        bannerView = UnityMediationEntryPoint.bannerViewFactory.create(context, size).also {
            it.load(UnityBannerView.Params(serverExtras.getValue("placement_id")), object : UnityBannerView.Listener {
                override fun onAdLoaded(view: View) = listener.onAdLoaded(view)
                override fun onAdFailedToLoad(errorMessage: String?) =
                    listener.onAdFailedToLoad(errorFactory.createUnityAdsError(errorMessage))
                override fun onAdLeftApplication() = listener.onAdLeftApplication()
                override fun onAdClicked() = listener.onAdClicked()
                override fun onAdImpression() = listener.onAdImpression()
            })
        }
    }

    override fun onInvalidate() {
        bannerView?.destroy()
        bannerView = null
    }
}
