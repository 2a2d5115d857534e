/*
 * Adapts a rewarded slot to a shared load controller and shower. load stores the placement and a
 * new SdkListener and registers them. show asks the controller about readiness before handing that
 * listener to the shower. destroy interrupts the load and clears the state. SdkListener turns
 * controller and shower callbacks into rewarded events.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.yandex.mobile.ads.mediation.intermediate.UnityAdsShower
import com.yandex.mobile.ads.mediation.intermediate.UnityRewardedView

internal class DefaultUnityRewardedView(
    private val loadController: UnityAdsLoadController,
    private val shower: UnityAdsShower
) : UnityRewardedView {
    /**
     * Non-null only between load and destroy. While it is null, isLoaded is false and show and
     * destroy return early.
     */
    private var placementId: String? = null
    /**
     * The same instance is passed to load, show and interrupt, so the controller sees one listener
     * for the whole lifecycle.
     */
    private var sdkListener: SdkListener? = null

    override fun destroy() {
        val placementId = placementId ?: return
        val sdkListener = sdkListener ?: return

        loadController.interrupt(placementId, sdkListener)
        this.placementId = null
        this.sdkListener = null
    }

    override fun isLoaded(): Boolean {
        return placementId?.let { loadController.isAdReady(it) } ?: false
    }

    override fun load(params: UnityRewardedView.Params, listener: UnityRewardedView.Listener) {
        placementId = params.placementId
        val sdkListener = SdkListener(params.placementId, listener)
        this.sdkListener = sdkListener

        loadController.load(params.placementId, sdkListener)
    }

    override fun show(activity: Activity) {
        val placementId = placementId ?: return
        val sdkListener = sdkListener ?: return

        // The controller's isAdReady decides here; without a ready ad, the call is silently
        // skipped.
        if (isLoaded()) {
            shower.show(activity, placementId, sdkListener)
        }
    }

    /**
     * Forwards only callbacks whose placement id equals its own. A null id from the SDK never
     * matches the non-null stored id.
     */
    class SdkListener(
        private val placementId: String,
        private val listener: UnityRewardedView.Listener
    ) : UnityAdsLoadController.Listener, UnityAdsShower.Listener {
        override fun onNotReadyToLoad(placementId: String) {
            if (this.placementId == placementId) {
                listener.onRewardedNotReadyToLoad(placementId)
            }
        }

        override fun onUnityAdsAdLoaded(placementId: String?) {
            if (this.placementId == placementId) {
                listener.onRewardedAdLoaded()
            }
        }

        override fun onUnityAdsFailedToLoad(errorCode: Int?, placementId: String?, message: String?) {
            if (this.placementId == placementId) {
                listener.onRewardedAdFailedToLoad(message)
            }
        }

        /**
         * Forwarded without a placement check.
         */
        override fun onUnsupported() {
            listener.onRewardedUnsupportedToLoad()
        }

        override fun onUnityAdsShowClick(placementId: String?) {
            if (this.placementId == placementId) {
                listener.onRewardedAdClicked()
                listener.onRewardedAdLeftApplication()
            }
        }

        override fun onUnityAdsShowCompleted(placementId: String?) {
            if (this.placementId == placementId) {
                // The reward fires only on completion and before the dismissal; a skipped show
                // dismisses without a reward.
                listener.onRewarded()
                listener.onRewardedAdDismissed()
            }
        }

        override fun onUnityAdsShowFailure(placementId: String?, errorCode: Int?, errorMessage: String?) {
        }

        override fun onUnityAdsShowSkipped(placementId: String?) {
            if (this.placementId == placementId) {
                listener.onRewardedAdDismissed()
            }
        }

        override fun onUnityAdsShowStart(placementId: String?) {
            if (this.placementId == placementId) {
                listener.onRewardedAdShown()
            }
        }
    }
}
