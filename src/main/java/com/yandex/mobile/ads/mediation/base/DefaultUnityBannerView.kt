/*
 * Wraps a Unity BannerView for one activity and size. Each load builds a fresh banner through
 * UnityAdsBannerAdFactory, keeps it so destroy can reach it, attaches an SdkListener and starts
 * loading. SdkListener maps the banner's callbacks onto UnityBannerView.Listener.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import com.yandex.mobile.ads.mediation.banner.UnityAdsBannerAdFactory
import com.yandex.mobile.ads.mediation.intermediate.UnityBannerView

internal class DefaultUnityBannerView(
    private val activity: Activity,
    private val size: UnityBannerSize,
    private val unityAdsBannerAdFactory: UnityAdsBannerAdFactory,
) : UnityBannerView {

    private var unityBannerView: BannerView? = null

    override fun destroy() {
        unityBannerView?.run {
            // The listener is detached before destroying so the banner keeps no reference to the
            // caller's listener. Clearing the field then makes a second destroy a no-op.
            setListener(null)
            destroy()
        }
        unityBannerView = null
    }

    override fun load(params: UnityBannerView.Params, listener: UnityBannerView.Listener) {
        val unityBannerView = unityAdsBannerAdFactory.createBannerAd(
            activity, params.placementId, size
        ).also {
            // Stored before the listener is attached and loading starts, so a destroy issued
            // mid-load still reaches this banner.
            unityBannerView = it
        }
        unityBannerView.setListener(SdkListener(listener))
        unityBannerView.load()
    }

    class SdkListener(private val listener: UnityBannerView.Listener) :
        BannerView.IListener {
        override fun onBannerClick(bannerAdView: BannerView?) {
            listener.onAdClicked()
        }

        override fun onBannerFailedToLoad(bannerAdView: BannerView?, errorInfo: BannerErrorInfo?) {
            listener.onAdFailedToLoad(errorInfo?.errorMessage)
        }

        override fun onBannerLeftApplication(bannerAdView: BannerView?) {
            listener.onAdLeftApplication()
        }

        override fun onBannerLoaded(bannerAdView: BannerView?) {
            // A null banner yields no onAdLoaded call, so the caller hears neither success nor
            // failure.
            bannerAdView?.let { listener.onAdLoaded(it) }
        }

        override fun onBannerShown(bannerAdView: BannerView?) {
            // The banner's shown event is what the caller receives as an impression.
            listener.onAdImpression()
        }
    }
}
