/*
 * Top-level factory named like the interface, so callers write AdViewCreatorProvider(...) as if
 * calling a constructor while the internal implementation class stays hidden. The JvmName
 * annotation fixes the Java class name holding this function.
 */
@file:JvmName("AdViewCreatorProviderKt")

package com.ralvidor.babyinside.platform.ads

import android.content.Context
import com.elvishew.xlog.Logger
import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences

fun AdViewCreatorProvider(
    context: Context,
    repositoryCountry: RepositoryCountry,
    repositoryFeaturesStatus: RepositoryFeaturesStatus,
    repositoryPreferences: RepositoryPreferences,
    logger: Logger,
): AdViewCreatorProvider = AdViewCreatorProviderImpl(
    context = context,
    repositoryCountry = repositoryCountry,
    repositoryFeaturesStatus = repositoryFeaturesStatus,
    repositoryPreferences = repositoryPreferences,
    logger = logger,
)
