/*
 * Factory that wires the preferences and the Api into the internal implementation behind the
 * RepositoryAppVersion interface.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.network.Api

fun RepositoryAppVersion(
    repositoryPreferences: RepositoryPreferences,
    api: Api
): RepositoryAppVersion =
    RepositoryAppVersionImpl(repositoryPreferences, api)
