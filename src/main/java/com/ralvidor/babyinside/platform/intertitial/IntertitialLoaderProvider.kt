/*
 * Hands out the app's interstitial helpers: get returns the base loader helper, and getDouble
 * returns the wrapper that spaces shows out by a remote delay. A top-level function with the
 * interface's name builds the implementation, so callers create it as if calling a constructor.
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

interface IntertitialLoaderProvider {
    fun get(): InterstitialLoaderHelper
    fun getDouble(): DoubleOpenInterstitialHelper
}

/**
 * Passes every dependency by name to IntertitialLoaderProviderImpl; the return type exposes only
 * the interface, so the implementation class stays out of callers' code.
 */
fun IntertitialLoaderProvider(
    context: Context,
    trackerHelper: TrackerHelper,
    logger: Logger,
    mainNavigator: MainNavigator,
    repositoryCountry: RepositoryCountry,
    repositoryFeaturesStatus: RepositoryFeaturesStatus,
    repositoryPreferences: RepositoryPreferences,
    userRepository: RepositoryUser,
    varioqubConfigRepository: VarioqubConfigRepository
): IntertitialLoaderProvider =
    IntertitialLoaderProviderImpl(
        context = context,
        trackerHelper = trackerHelper,
        logger = logger,
        mainNavigator = mainNavigator,
        repositoryCountry = repositoryCountry,
        repositoryFeaturesStatus = repositoryFeaturesStatus,
        repositoryPreferences = repositoryPreferences,
        userRepository = userRepository,
        varioqubConfigRepository = varioqubConfigRepository
    )
