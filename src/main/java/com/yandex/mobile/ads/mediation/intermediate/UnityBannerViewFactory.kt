/*
 * Builds a UnityBannerView for an Activity at a given UnityBannerSize.
 */
package com.yandex.mobile.ads.mediation.intermediate

import android.app.Activity
import com.unity3d.services.banners.UnityBannerSize

internal interface UnityBannerViewFactory {
    fun create(activity: Activity, size: UnityBannerSize): UnityBannerView
}
