/*
 * Fetches settings from the Api, converts them to the model and saves them in
 * RepositoryPreferences, exposing only completion or an error.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.network.Api
import io.reactivex.Completable

internal class RepositoryAppVersionImpl(
    private val repositoryPreferences: RepositoryPreferences,
    private val api: Api
) : RepositoryAppVersion {

    override fun updateSettings(): Completable {
        return api
            .getSettings()
            .map { it.toModel() }
            .doOnSuccess {
                // Settings are saved only on success; an API error reaches the subscriber and
                // leaves the stored settings unchanged.
                repositoryPreferences.appSettings = it
            }
            .ignoreElement()
    }

}
