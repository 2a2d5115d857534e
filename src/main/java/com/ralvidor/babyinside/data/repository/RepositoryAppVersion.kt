/*
 * Contract for refreshing app settings, reporting only completion or an error.
 */
package com.ralvidor.babyinside.data.repository

import io.reactivex.Completable

interface RepositoryAppVersion {

    fun updateSettings(): Completable

}
