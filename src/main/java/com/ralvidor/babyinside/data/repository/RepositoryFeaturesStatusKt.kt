/*
 * Builds a RepositoryFeaturesStatus from country, preferences and language repositories, passed by
 * position to RepositoryPremiumStatusImpl, so their order must match its constructor.
 */
@file:JvmName("RepositoryFeaturesStatusKt")

package com.ralvidor.babyinside.data.repository

@Suppress("FunctionName")
fun RepositoryPremiumStatus(
    repositoryCountry: RepositoryCountry,
    repositoryPreferences: RepositoryPreferences,
    repositoryLang: RepositoryLang
): RepositoryFeaturesStatus {
    return RepositoryPremiumStatusImpl(
        repositoryCountry,
        repositoryPreferences,
        repositoryLang
    )
}
