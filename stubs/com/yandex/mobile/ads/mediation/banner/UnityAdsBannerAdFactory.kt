// Stand-in for a part of the Yandex Mobile Ads Unity adapter (com.yandex.ads.adapter:unityads) that the project uses but does not hold; written from the project's calls.
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

/** Makes the Unity banner view of a placement. */
internal class UnityAdsBannerAdFactory {
    fun createBannerAd(activity: Activity, placementId: String, size: UnityBannerSize): BannerView =
        BannerView(activity, placementId, size)
}
