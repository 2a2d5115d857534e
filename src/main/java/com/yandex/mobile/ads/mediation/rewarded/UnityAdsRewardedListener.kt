/*
 * Adapts UnityRewardedView callbacks to the mediation layer's MediatedRewardedAdapterListener.
 * Loaded, shown, dismissed, clicked and left-application events pass straight through. The three
 * load-failure callbacks (unsupported, placement not ready, SDK message) each become a request
 * error from UnityAdsErrorFactory and all end in onRewardedAdFailedToLoad.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.intermediate.UnityRewardedView

internal class UnityAdsRewardedListener(
    private val errorFactory: UnityAdsErrorFactory,
    private val mediatedRewardedAdapterListener: MediatedRewardedAdapterListener
) : UnityRewardedView.Listener {

    override fun onRewardedAdLoaded() {
        mediatedRewardedAdapterListener.onRewardedAdLoaded()
    }

    override fun onRewardedUnsupportedToLoad() {
        val mediatedAdRequestError = errorFactory.createNotSupportedError()
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(mediatedAdRequestError)
    }

    /**
     * The placement id is given to the factory so it goes into the not-ready error.
     */
    override fun onRewardedNotReadyToLoad(placementId: String) {
        val mediatedAdRequestError = errorFactory.createNotReadyError(placementId)
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(mediatedAdRequestError)
    }

    /**
     * errorMessage may be null and is passed to the factory unchanged.
     */
    override fun onRewardedAdFailedToLoad(errorMessage: String?) {
        val mediatedAdRequestError = errorFactory.createUnityAdsError(errorMessage)
        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(mediatedAdRequestError)
    }

    override fun onRewardedAdShown() {
        mediatedRewardedAdapterListener.onRewardedAdShown()
    }

    override fun onRewardedAdDismissed() {
        mediatedRewardedAdapterListener.onRewardedAdDismissed()
    }

    override fun onRewardedAdClicked() {
        mediatedRewardedAdapterListener.onRewardedAdClicked()
    }

    override fun onRewardedAdLeftApplication() {
        mediatedRewardedAdapterListener.onRewardedAdLeftApplication()
    }

    /**
     * onRewarded receives no reward data, so null is passed on as the reward.
     */
    override fun onRewarded() {
        mediatedRewardedAdapterListener.onRewarded(null)
    }
}
