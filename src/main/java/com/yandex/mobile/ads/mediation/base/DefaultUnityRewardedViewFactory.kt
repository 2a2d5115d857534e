/*
 * Each create call builds a new rewarded view that shares the factory's load controller and
 * shower; the context argument is ignored.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.yandex.mobile.ads.mediation.intermediate.UnityAdsShower
import com.yandex.mobile.ads.mediation.intermediate.UnityRewardedView
import com.yandex.mobile.ads.mediation.intermediate.UnityRewardedViewFactory

internal class DefaultUnityRewardedViewFactory(
    private val loadController: UnityAdsLoadController,
    private val shower: UnityAdsShower
) : UnityRewardedViewFactory {
    override fun create(context: Context): UnityRewardedView {
        return DefaultUnityRewardedView(loadController, shower)
    }
}
