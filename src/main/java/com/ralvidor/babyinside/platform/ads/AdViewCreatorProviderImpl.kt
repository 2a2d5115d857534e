/*
 * Supplies builders backed by the Yandex banner SDK. get makes a new YandexAddViewBuilder on each
 * call, so settings for one ad never carry over to the next. The builder gets the context, feature
 * status, preferences and logger, and reads the purchase flag and app mode only when build runs.
 */
package com.ralvidor.babyinside.platform.ads

import android.content.Context
import com.elvishew.xlog.Logger
import com.ralvidor.babyinside.data.repository.RepositoryCountry
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences

internal class AdViewCreatorProviderImpl(
    private val context: Context,
    private val repositoryCountry: RepositoryCountry,
    private val repositoryFeaturesStatus: RepositoryFeaturesStatus,
    private val repositoryPreferences: RepositoryPreferences,
    private val logger: Logger,
): AdViewCreatorProvider {

    override fun get(): AdViewCreator.Builder {
        return YandexAddViewBuilder(
            context = context,
            repositoryFeaturesStatus = repositoryFeaturesStatus,
            repositoryPreferences = repositoryPreferences,
            logger = logger,
        )
    }

}
