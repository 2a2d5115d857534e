/*
 * Adapts UnityInterstitialView callbacks to the mediation layer's
 * MediatedInterstitialAdapterListener. Loaded, shown, dismissed, clicked and left-application
 * events pass straight through unchanged. The three separate load-failure callbacks are each
 * turned into a request error by UnityAdsErrorFactory, and all of them arrive at the mediation
 * side as the same onInterstitialFailedToLoad call.
 */
package com.yandex.mobile.ads.mediation.interstitial

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.intermediate.UnityInterstitialView

internal class UnityAdsInterstitialListener(
    private val errorFactory: UnityAdsErrorFactory,
    private val mediatedInterstitialAdapterListener: MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
) : UnityInterstitialView.Listener {

    override fun onInterstitialLoaded() {
        mediatedInterstitialAdapterListener.onInterstitialLoaded()
    }

    /**
     * A null errorMessage is handed to the factory as is; the factory builds the error from it.
     */
    override fun onInterstitialFailedToLoad(errorMessage: String?) {
        val mediatedAdRequestError = errorFactory.createUnityAdsError(errorMessage)
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(mediatedAdRequestError)
    }

    /**
     * A placement that is not ready still counts as a failed load; its id goes to the factory for
     * the error.
     */
    override fun onInterstitialNotReadyToLoad(placementId: String) {
        val mediatedAdRequestError = errorFactory.createNotReadyError(placementId)
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(mediatedAdRequestError)
    }

    /**
     * No details arrive here, so the factory builds a fixed not-supported error.
     */
    override fun onInterstitialUnsupportedToLoad() {
        val mediatedAdRequestError = errorFactory.createNotSupportedError()
        mediatedInterstitialAdapterListener.onInterstitialFailedToLoad(mediatedAdRequestError)
    }

    override fun onInterstitialShown() {
        mediatedInterstitialAdapterListener.onInterstitialShown()
    }

    override fun onInterstitialDismissed() {
        mediatedInterstitialAdapterListener.onInterstitialDismissed()
    }

    override fun onInterstitialClicked() {
        mediatedInterstitialAdapterListener.onInterstitialClicked()
    }

    override fun onInterstitialLeftApplication() {
        mediatedInterstitialAdapterListener.onInterstitialLeftApplication()
    }
}
