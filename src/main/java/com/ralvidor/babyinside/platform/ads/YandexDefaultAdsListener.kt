/*
 * Acts as the fallback banner listener when no caller listener is given. It is both the SDK event
 * listener and the app's Listener. A loaded ad makes the banner visible through onLoaded, and
 * impressions report ad revenue to AppMetrica from the raw JSON. Failures, clicks and app switches
 * are ignored.
 */
package com.ralvidor.babyinside.platform.ads

import android.view.View
import com.ralvidor.babyinside.platform.RevenueSerializer
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import io.appmetrica.analytics.AppMetrica

internal class YandexDefaultAdsListener(val banner: View) : BannerAdEventListener, AdViewCreator.Listener {

    override fun onAdLoaded() {
        onLoaded()
    }

    override fun onLoaded() {
        banner.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: AdRequestError) {

    }

    override fun onAdClicked() {

    }

    override fun onLeftApplication() {

    }

    override fun onReturnedToApplication() {

    }

    override fun onImpression(data: ImpressionData?) {
        // Impressions with no data or no raw JSON are not reported.
        data?.rawData?.let { json ->
            val configuration = RevenueSerializer.fromJson(json)
            AppMetrica.reportAdRevenue(configuration)
        }
    }

}
