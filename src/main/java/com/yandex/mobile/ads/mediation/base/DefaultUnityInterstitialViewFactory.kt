/*
 * Each create call returns a new interstitial view, and all of them share the factory's single
 * load controller and shower.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.yandex.mobile.ads.mediation.intermediate.UnityAdsShower
import com.yandex.mobile.ads.mediation.intermediate.UnityInterstitialView
import com.yandex.mobile.ads.mediation.intermediate.UnityInterstitialViewFactory

internal class DefaultUnityInterstitialViewFactory(
    private val loadController: UnityAdsLoadController,
    private val shower: UnityAdsShower
) : UnityInterstitialViewFactory {
    override fun create(context: Context): UnityInterstitialView {
        // The context is not used; the views need only the controller and shower.
        return DefaultUnityInterstitialView(loadController, shower)
    }
}
