/*
 * Declares access to Varioqub remote config: the country-determining mode, read at once or after a
 * fetch, and the ads delay, plus a same-named factory returning VarioqubConfigRepositoryImpl.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.varioqubconfig.CountryDeterminingMode
import com.ralvidor.babyinside.platform.tracker.TrackerHelper

import io.reactivex.Single

interface VarioqubConfigRepository {
    /**
     * Reads whatever config is active right now, without waiting for any fetch.
     */
    fun fetchCountryDeterminingMode(): CountryDeterminingMode
    fun fetchCountryDeterminingModeAsync(): Single<CountryDeterminingMode>
    fun fetchAdsDelaySeconds(): Single<Int>
}

fun VarioqubConfigRepository(trackerHelper: TrackerHelper): VarioqubConfigRepository =
    VarioqubConfigRepositoryImpl(trackerHelper)
