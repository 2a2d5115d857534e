package com.yandex.mobile.ads.mediation.intermediate

import android.app.Activity

internal interface UnityAdsShower {
    fun show(activity: Activity, placementId: String, listener: Listener)

    interface Listener {
        fun onUnityAdsShowStart(placementId: String?)
        fun onUnityAdsShowClick(placementId: String?)
        fun onUnityAdsShowCompleted(placementId: String?)
        // errorCode and errorMessage may be null here. Every show callback repeats the placementId
        // it concerns.
        fun onUnityAdsShowFailure(placementId: String?, errorCode: Int?, errorMessage: String?)
        fun onUnityAdsShowSkipped(placementId: String?)
    }
}
