package com.ralvidor.babyinside.data.repository

/**
 * Maps a string to true when it is non-empty, so "" gives false.
 */
internal object RepositoryPreferencesImplIsAuthorizedObservableClosure2 : (String) -> Boolean by { (it.isNotEmpty()) }
