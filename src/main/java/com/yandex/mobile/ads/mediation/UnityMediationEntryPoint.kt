/*
 * Builds the Unity Ads adapter's collaborators once per process and wires them together. One
 * loader and one listener store feed a single UnityAdsLoadController. That controller is shared by
 * the interstitial and rewarded factories and by the SDK init callback, and both full-screen
 * factories also share one shower. Lazy members use Kotlin's default synchronized lazy, so each is
 * built once even across threads. The three view factories are built eagerly, in declaration
 * order, when the object initializes.
 */
package com.yandex.mobile.ads.mediation

import android.os.Handler
import android.os.Looper
import com.yandex.mobile.ads.mediation.base.DefaultUnityAdsLoader
import com.yandex.mobile.ads.mediation.base.DefaultUnityAdsShower
import com.yandex.mobile.ads.mediation.base.DefaultUnityBannerViewFactory
import com.yandex.mobile.ads.mediation.base.DefaultUnityInitializer
import com.yandex.mobile.ads.mediation.base.DefaultUnityInterstitialViewFactory
import com.yandex.mobile.ads.mediation.base.DefaultUnityPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.base.DefaultUnityRewardedViewFactory
import com.yandex.mobile.ads.mediation.base.UnityAdsInitializer
import com.yandex.mobile.ads.mediation.base.UnityAdsLoadController
import com.yandex.mobile.ads.mediation.base.UnityLoadListenerStore
import com.yandex.mobile.ads.mediation.intermediate.UnityAdsLoader
import com.yandex.mobile.ads.mediation.intermediate.UnityAdsShower
import com.yandex.mobile.ads.mediation.intermediate.UnityBannerViewFactory
import com.yandex.mobile.ads.mediation.intermediate.UnityInitializer
import com.yandex.mobile.ads.mediation.intermediate.UnityInterstitialViewFactory
import com.yandex.mobile.ads.mediation.intermediate.UnityPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.intermediate.UnityRewardedViewFactory

object UnityMediationEntryPoint {
    
    /**
     * Passed with MEDIATION_VERSION to DefaultUnityInitializer, which writes both into the SDK's
     * mediation metadata before initializing.
     */
    private const val MEDIATION_NAME = "Yandex"
    private const val MEDIATION_VERSION = "4.12.2.0"
    
    @get:JvmSynthetic internal val initializer: UnityInitializer by lazy {
        DefaultUnityInitializer(MEDIATION_NAME, MEDIATION_VERSION)
    }
    
    @get:JvmSynthetic internal val loader: UnityAdsLoader by lazy {
        DefaultUnityAdsLoader()
    }
    
    @get:JvmSynthetic private val shower: UnityAdsShower by lazy {
        DefaultUnityAdsShower()
    }
    
    @get:JvmSynthetic internal val unityAdsLoadController: UnityAdsLoadController by lazy {
        UnityAdsLoadController(loader, unityLoadListenerStore)
    }
    
    @get:JvmSynthetic internal val unityLoadListenerStore:
        UnityLoadListenerStore<UnityAdsLoadController.Listener> by
        lazy {
            UnityLoadListenerStore()
        }

    
    @get:JvmSynthetic internal val bannerViewFactory: UnityBannerViewFactory = DefaultUnityBannerViewFactory()
    
    /**
     * This eager initializer forces unityAdsLoadController, and through it loader and
     * unityLoadListenerStore, during object construction. That works only because their lazy
     * delegates are declared above; moved higher, it would read an unset delegate and throw.
     */
    @get:JvmSynthetic internal val interstitialViewFactory: UnityInterstitialViewFactory =
        DefaultUnityInterstitialViewFactory(unityAdsLoadController, shower)

    
    /**
     * Gets the same load controller and shower instance as the interstitial factory.
     */
    @get:JvmSynthetic internal val rewardedViewFactory: UnityRewardedViewFactory =
        DefaultUnityRewardedViewFactory(unityAdsLoadController, shower)

    
    @get:JvmSynthetic internal val privacySettingsConfigurator: UnityPrivacySettingsConfigurator by lazy {
        DefaultUnityPrivacySettingsConfigurator()
    }

    
    /**
     * The handler targets the main looper, and UnityAdsInitCallback receives the shared load
     * controller that the full-screen factories also use.
     */
    @get:JvmSynthetic val unityAdsInitializer: UnityAdsInitializer by lazy {
        UnityAdsInitializer(
            initializer = initializer,
            mainHandler = Handler(Looper.getMainLooper()),
            listener = UnityAdsInitCallback(unityAdsLoadController)
        )
    }
}
