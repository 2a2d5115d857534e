/*
 * Adapts an interstitial slot to a shared load controller and shower. load stores the placement
 * and a new SdkListener and passes both to the controller. show asks the controller whether that
 * placement is ready and only then hands the same listener to the shower. destroy interrupts the
 * load and forgets both. SdkListener turns controller and shower callbacks into interstitial
 * events.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.yandex.mobile.ads.mediation.intermediate.UnityAdsShower
import com.yandex.mobile.ads.mediation.intermediate.UnityInterstitialView

internal class DefaultUnityInterstitialView(
    private val loadController: UnityAdsLoadController,
    private val shower: UnityAdsShower
) : UnityInterstitialView {
    /**
     * Set by load and cleared by destroy; while it is null, isLoaded returns false and show and
     * destroy do nothing.
     */
    private var placementId: String? = null
    /**
     * One object serves as both the load and the show listener, so interrupt can match the
     * instance that load registered.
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
        return placementId?.let(loadController::isAdReady) ?: false
    }

    override fun load(params: UnityInterstitialView.Params, listener: UnityInterstitialView.Listener) {
        placementId = params.placement
        val sdkListener = SdkListener(params.placement, listener)
        this.sdkListener = sdkListener

        loadController.load(params.placement, sdkListener)
    }

    override fun show(activity: Activity) {
        val placementId = placementId ?: return
        val sdkListener = sdkListener ?: return

        // Readiness comes from the controller rather than from a loaded callback, so show does
        // nothing while the controller reports the placement not ready.
        if (isLoaded()) {
            shower.show(activity, placementId, sdkListener)
        }
    }

    /**
     * Callbacks for another placement are dropped: a listener built for "a" ignores
     * onUnityAdsAdLoaded("b"). A null id from the SDK never matches, because the stored id is
     * non-null.
     */
    class SdkListener(
        private val placementId: String,
        private val listener: UnityInterstitialView.Listener
    ) : UnityAdsLoadController.Listener, UnityAdsShower.Listener {
        override fun onNotReadyToLoad(placementId: String) {
            if (this.placementId == placementId) {
                listener.onInterstitialNotReadyToLoad(placementId)
            }
        }

        override fun onUnityAdsAdLoaded(placementId: String?) {
            if (placementId == this.placementId) {
                listener.onInterstitialLoaded()
            }
        }

        override fun onUnityAdsFailedToLoad(errorCode: Int?, placementId: String?, message: String?) {
            if (placementId == this.placementId) {
                listener.onInterstitialFailedToLoad(message)
            }
        }

        /**
         * Not filtered by placement, so every listener that receives it forwards it.
         */
        override fun onUnsupported() {
            listener.onInterstitialUnsupportedToLoad()
        }

        override fun onUnityAdsShowClick(placementId: String?) {
            if (placementId == this.placementId) {
                // One click is reported twice, first as a click and then as leaving the
                // application.
                listener.onInterstitialClicked()
                listener.onInterstitialLeftApplication()
            }
        }

        override fun onUnityAdsShowCompleted(placementId: String?) {
            if (placementId == this.placementId) {
                // For interstitials, completion and skip both end in a dismissal.
                listener.onInterstitialDismissed()
            }
        }

        override fun onUnityAdsShowFailure(placementId: String?, errorCode: Int?, errorMessage: String?) {
        }

        override fun onUnityAdsShowSkipped(placementId: String?) {
            if (placementId == this.placementId) {
                listener.onInterstitialDismissed()
            }
        }

        override fun onUnityAdsShowStart(placementId: String?) {
            if (placementId == this.placementId) {
                listener.onInterstitialShown()
            }
        }
    }
}
