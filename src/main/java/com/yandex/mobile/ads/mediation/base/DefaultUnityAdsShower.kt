/*
 * Shows a loaded placement in an activity and turns each SDK show callback into the matching
 * UnityAdsShower.Listener call, splitting completion into completed and skipped.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAds.UnityAdsShowCompletionState
import com.unity3d.ads.UnityAds.UnityAdsShowError
import com.yandex.mobile.ads.mediation.intermediate.UnityAdsShower

internal class DefaultUnityAdsShower : UnityAdsShower {

    override fun show(activity: Activity, placementId: String, listener: UnityAdsShower.Listener) {
        // Placement ids given to the listener come from the SDK callbacks and may be null, rather
        // than echoing the id passed to show.
        UnityAds.show(activity, placementId, object : IUnityAdsShowListener {
            override fun onUnityAdsShowClick(placementId: String?) {
                listener.onUnityAdsShowClick(placementId)
            }

            override fun onUnityAdsShowComplete(
                placementId: String?,
                state: UnityAdsShowCompletionState?
            ) {
                // A null completion state produces no listener callback at all.
                if (state == null) return
                when (state) {
                    UnityAdsShowCompletionState.COMPLETED ->
                        listener.onUnityAdsShowCompleted(placementId)
                    UnityAdsShowCompletionState.SKIPPED -> listener.onUnityAdsShowSkipped(
                        placementId
                    )
                }
            }

            override fun onUnityAdsShowFailure(
                placementId: String?,
                error: UnityAdsShowError?,
                message: String?
            ) {
                // Here the error may be null, and then a null code is forwarded instead of an
                // ordinal.
                listener.onUnityAdsShowFailure(placementId, error?.ordinal, message)
            }

            override fun onUnityAdsShowStart(placementId: String?) {
                listener.onUnityAdsShowStart(placementId)
            }
        })
    }
}
