/*
 * Supplies interstitial ad helpers that are built lazily from the injected dependencies. get
 * returns one Yandex helper bound to the first unit id. getDouble wraps that same helper in a
 * DoubleOpenInterstitialHelper together with the navigator, user repository and remote config
 * repository, so both calls share one loaded ad and its state. Nothing is built until either
 * method is first called, and the app mode is read from preferences at that moment and kept
 * afterwards.
 */
package com.ralvidor.babyinside.platform.intertitial

import android.content.Context

import com.elvishew.xlog.Logger
import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.VarioqubConfigRepository
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator

internal class IntertitialLoaderProviderImpl(
    private val context: Context,
    private val trackerHelper: TrackerHelper,
    private val logger: Logger,
    private val mainNavigator: MainNavigator,
    private val repositoryCountry: RepositoryCountry,
    private val repositoryFeaturesStatus: RepositoryFeaturesStatus,
    private val repositoryPreferences: RepositoryPreferences,
    private val userRepository: RepositoryUser,
    private val varioqubConfigRepository: VarioqubConfigRepository
) : IntertitialLoaderProvider {

    /**
     * Created once on first access (Kotlin's default lazy is synchronized), so every get call and
     * the double helper receive the same instance.
     */
    private val yandexHelper by lazy {
        YandexInterstitialLoaderHelper(
            context = context,
            adUnitId = FIRST_INTERSTITIAL_UNIT_ID,
            trackerHelper = trackerHelper,
            logger = logger,
            repositoryFeaturesStatus = repositoryFeaturesStatus,
            appMode = repositoryPreferences.appMode
        )
    }
    /**
     * Built on the first getDouble call and returned unchanged after that.
     */
    private val doubleHelper by lazy {
        // Built for the second unit but not used; the double helper shares the first one
        val baseHelper = YandexInterstitialLoaderHelper(
            context = context,
            logger = logger,
            repositoryFeaturesStatus = repositoryFeaturesStatus,
            appMode = repositoryPreferences.appMode,
            adUnitId = SECOND_INTERSTITIAL_UNIT_ID,
            trackerHelper = trackerHelper
        )
        // Because yandexHelper is passed here, the first getDouble call also creates the
        // first-unit helper if get has not already done so.
        DoubleOpenInterstitialHelper(
            interstitialHelper = yandexHelper,
            mainNavigator = mainNavigator,
            userRepository = userRepository,
            varioqubeRepository = varioqubConfigRepository
        )
    }

    override fun get(): InterstitialLoaderHelper = yandexHelper

    override fun getDouble(): DoubleOpenInterstitialHelper = doubleHelper

    private companion object {
        @Deprecated("")
        const val FIRST_INTERSTITIAL_UNIT_ID = "R-M-5585514-2"

        @Deprecated("")
        const val SECOND_INTERSTITIAL_UNIT_ID = "R-M-5585514-3"
    }

}
