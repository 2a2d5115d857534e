/*
 * Creates and loads Yandex banner views. Size, unit id, listener, layout params and the purchase
 * flag are fixed at construction. preload and create both go through getAndLoadAdView, which makes
 * a new BannerAdView, picks the block id, wires a listener and starts the load. When ads are
 * purchased, no banner is made and create only clears an old one. Load results arrive through the
 * listener: a caller's Listener hears only success, and without one the default listener shows the
 * view once it is loaded.
 */
package com.ralvidor.babyinside.platform.ads

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.allViews
import com.elvishew.xlog.Logger
import com.ralvidor.babyinside.data.model.baby.AppMode
import com.ralvidor.babyinside.platform.RevenueSerializer
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import io.appmetrica.analytics.AppMetrica

internal class YandexAdViewCreator(
    private val size: BannerAdSize?,
    override val unitId: String?,
    private val module: AdViewModule,
    private val listener: AdViewCreator.Listener?,
    private val params: ViewGroup.LayoutParams?,
    private val isPremium: Boolean,
    private val appMode: AppMode,
    private val logger: Logger,
) : AdViewCreator {

    private var loadedAdView: BannerAdView? = null

    /**
     * Each read returns a new wrapper whose adView reads loadedAdView at that moment rather than
     * holding a copy.
     */
    override val adView: AdViewCreator.IAdView
        get() = object : AdViewCreator.IAdView {
            override val adView: ViewGroup?
                get() = loadedAdView
        }

    override fun preload(context: Context) {
        if (isPremium) return
        getAndLoadAdView(context)
    }

    override fun create(parent: ViewGroup) {
        // The old banner is removed before the purchase check, so the container is cleared of a
        // previous banner even when no new one is added.
        val adView = parent.allViews.find { it is BannerAdView }
        adView?.let { parent.removeView(it) }
        if (isPremium) return
        parent.addView(
            getAndLoadAdView(parent.context)
        )
    }

    private fun getAndLoadAdView(context: Context): BannerAdView {
        val view = BannerAdView(context)

        size?.let { view.setAdSize(it) }

        // Falls back to the default unit for the known banner widths
        val blockId = when {
            // A Rectangle builder with no unit id has width 300 and gets BANNER_300_AD_UNIT_ID. A
            // non-empty id wins over any size, and no size with no id yields an empty block id.
            !unitId.isNullOrEmpty() -> unitId
            size?.width == 300 -> BANNER_300_AD_UNIT_ID
            size?.width == 320 -> BANNER_320_AD_UNIT_ID
            else -> ""
        }

        view.setAdUnitId(blockId)

        // A caller's listener replaces the default one entirely, so the default step of setting
        // the view VISIBLE on load does not run.
        val bannerListener = if (listener != null) {
            object : BannerAdEventListener {
                override fun onAdLoaded() {
                    logger.d("Yandex, bannerListener, success, blockId[$blockId]")
                    listener.onLoaded()
                }

                /**
                 * Failures are only logged; the caller's listener is not told.
                 */
                override fun onAdFailedToLoad(p0: AdRequestError) {
                    logger.d("Yandex, error[${p0.description}], size[${size.toString()}], blockId[$blockId]")
                }

                override fun onAdClicked() {

                }

                override fun onLeftApplication() {

                }

                override fun onReturnedToApplication() {

                }

                override fun onImpression(data: ImpressionData?) {
                    // The impression's raw JSON is turned into a revenue record by
                    // RevenueSerializer and reported to AppMetrica, as YandexDefaultAdsListener
                    // also does.
                    data?.rawData?.let { json ->
                        val configuration = RevenueSerializer.fromJson(json)
                        AppMetrica.reportAdRevenue(configuration)
                    }
                }
            }
        } else YandexDefaultAdsListener(view)

        view.setBannerAdEventListener(bannerListener)
        params?.let { view.layoutParams = it }
        // The outcome comes later through the listener set above, so the view is returned before
        // the ad is in.
        view.loadAd(
            AdRequest.Builder().build()
        )

        return view
    }

    companion object {
        @Deprecated("")
        const val BANNER_300_AD_UNIT_ID = "R-M-5585514-4"
        @Deprecated("")
        const val BANNER_320_AD_UNIT_ID = "R-M-5585514-1"
    }
}
