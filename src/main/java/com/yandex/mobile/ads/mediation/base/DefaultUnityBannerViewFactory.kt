/*
 * Creates a DefaultUnityBannerView for the given activity and banner size.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.unity3d.services.banners.UnityBannerSize
import com.yandex.mobile.ads.mediation.banner.UnityAdsBannerAdFactory
import com.yandex.mobile.ads.mediation.intermediate.UnityBannerView
import com.yandex.mobile.ads.mediation.intermediate.UnityBannerViewFactory

internal class DefaultUnityBannerViewFactory : UnityBannerViewFactory {
    override fun create(activity: Activity, size: UnityBannerSize): UnityBannerView {
        // Each view gets its own UnityAdsBannerAdFactory instance.
        return DefaultUnityBannerView(activity, size, UnityAdsBannerAdFactory())
    }
}
