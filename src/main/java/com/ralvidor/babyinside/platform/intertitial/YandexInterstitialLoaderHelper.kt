/*
 * Loads and shows Yandex Mobile Ads interstitials for one ad unit and reports their events to the
 * base class. load returns early when ads are purchased or a load is already running. Otherwise it
 * lets the superclass record the attempt and starts an InterstitialAdLoader. The loader's callback
 * stores the ad, attaches the event listener and calls onLoaded or onLoadError. Callers reach the
 * stored ad only through the interstitialAd wrapper: show passes to the SDK, and destroy only
 * drops the reference. Impression data is forwarded to AppMetrica as ad revenue.
 */
package com.ralvidor.babyinside.platform.intertitial

import android.app.Activity
import android.content.Context

import com.elvishew.xlog.Logger
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.platform.RevenueSerializer
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

import io.appmetrica.analytics.AppMetrica

class YandexInterstitialLoaderHelper(
    private val context: Context,
    repositoryFeaturesStatus: RepositoryFeaturesStatus,
    appMode: AppMode,
    adUnitId: String,
    trackerHelper: TrackerHelper,
    logger: Logger
) : InterstitialLoaderHelper(repositoryFeaturesStatus, appMode, adUnitId, trackerHelper, logger) {

    override fun type() = "Yandex"

    /**
     * Null until a load succeeds and again after destroy; show does nothing while it is null.
     */
    private var _intertitialAd: InterstitialAd? = null

    override val interstitialAd: Interstitial = object : Interstitial {
        override fun show(activity: Activity) {
            _intertitialAd?.show(activity)
        }

        override fun destroy() {
            _intertitialAd = null
        }
    }


    /**
     * The activity is only passed on to the superclass; the SDK loader is built from the stored
     * context.
     */
    override fun load(activity: Activity?) {
        if(repositoryFeaturesStatus.isAdsPurchased()) return

        // Checked before super.load, so a call made while a request is loading starts no second
        // request.
        if(state == InterstitialState.Loading) return
        super.load(activity)

        // A new loader is created on each call, but every loader reports to the same shared
        // callback below.
        val adLoader = InterstitialAdLoader(context).apply {
            setAdLoadListener(adLoaderCallback)
        }
        adLoader.loadAd(AdRequestConfiguration.Builder(addUnitId).build())
    }

    private val adLoaderCallback = object : InterstitialAdLoadListener {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            interstitialAd.setAdEventListener(adEventCallback)
            _intertitialAd = interstitialAd
            onLoaded()
        }

        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            // The SDK error description becomes the message of an exception, so the base class
            // error path receives a Throwable.
            onLoadError(throwable = IllegalArgumentException(adRequestError.description))
        }
    }

    private val adEventCallback = object : InterstitialAdEventListener {
        override fun onAdClicked() {
            // Called when user has tapped an ad.
        }

        override fun onAdShown() {
            onShowedFullScreenContent()
        }

        override fun onAdDismissed() {
            onDismissedFullScreenContent()
        }

        override fun onAdFailedToShow(adError: AdError) {
        }

        override fun onAdImpression(impressionData: ImpressionData?) {
            // Revenue is reported only when the SDK supplies impression data that has raw data;
            // that raw data goes through RevenueSerializer.fromJson, and the result is sent to
            // AppMetrica.
            impressionData?.rawData?.let { rawData ->
                val adRevenue = RevenueSerializer.fromJson(rawData)
                AppMetrica.reportAdRevenue(adRevenue)
            }
        }
    }
}
