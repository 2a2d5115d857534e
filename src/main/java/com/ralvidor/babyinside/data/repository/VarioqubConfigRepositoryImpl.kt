/*
 * Reads Varioqub remote config values once a fetch has signalled completion. One observable runs
 * Varioqub.fetchConfig, activates the config on success and emits Unit, and also emits Unit after
 * a fetch error. The async getters map that signal to a config lookup and take its first emission.
 * After activation the current mode is reported to the tracker.
 */
package com.ralvidor.babyinside.data.repository

import android.util.Log

import com.ralvidor.babyinside.data.model.varioqubconfig.CountryDeterminingMode
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener
import com.yandex.varioqub.config.Varioqub

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single

import kotlin.Unit

private const val VARIOQUB_LOG = "VARIOQUB"

internal class VarioqubConfigRepositoryImpl(
    private val trackerHelper: TrackerHelper
) : VarioqubConfigRepository {

    // Fetches the config once and replays the result to every subscriber
    private val varioqubFetchedObservable: Observable<Unit> = Observable
        .create<Unit> { emitter ->
            Varioqub.fetchConfig(object: OnFetchCompleteListener {
                // Success does not emit here; the signal waits for activateConfig so lookups see
                // the new values.
                override fun onSuccess() {
                    Log.i(VARIOQUB_LOG, "Varioqub config fetched successfully")
                    activateVarioqubConfig(emitter)
                }

                override fun onError(message: String, error: FetchError) {
                    // A throttled request means a recent config is already present, so it is
                    // logged as info rather than as an error.
                    if (error == FetchError.REQUEST_THROTTLED) {
                        Log.i(VARIOQUB_LOG, "Actual varioqub config already fetched")
                    } else {
                        Log.e(VARIOQUB_LOG, "Varioqub fetch config error: $message, error: $error")
                    }
                    // Emitting on error too keeps firstOrError from waiting forever, since the
                    // source never completes; callers then read the values already active.
                    emitter.onNext(Unit)
                }
            })
        }
        .replay(1)
        .refCount()

    private fun activateVarioqubConfig(emitter: ObservableEmitter<Unit>) {
        Varioqub.activateConfig {
            // Emitted before the mode lookup and the tracking event, so waiting subscribers are
            // released first.
            emitter.onNext(Unit)
            val countryDeterminingMode = fetchCountryDeterminingMode()
            sendVarioqubEvent(countryDeterminingMode)
            Log.d(
                VARIOQUB_LOG,
                "Config activated, current mode = $countryDeterminingMode"
            )
        }
    }

    private fun sendVarioqubEvent(mode: CountryDeterminingMode) {
        val eventName = "Test_Experiment"
        trackerHelper.trackEvent(eventName, "", mapOf(COUNTRY_DETERMINING_MODE_KEY to mode.value))
    }

    override fun fetchCountryDeterminingMode(): CountryDeterminingMode {
        // Only a value equal to IpChecking.value selects IpChecking; any other returned string
        // yields Default.
        return when(Varioqub.getString(COUNTRY_DETERMINING_MODE_KEY)) {
            CountryDeterminingMode.IpChecking.value -> CountryDeterminingMode.IpChecking
            else -> CountryDeterminingMode.Default
        }
    }

    override fun fetchCountryDeterminingModeAsync(): Single<CountryDeterminingMode> {
        // firstOrError takes the first Unit and then disposes, so the mode is read only after the
        // fetch either activated or failed.
        return varioqubFetchedObservable
            .map { fetchCountryDeterminingMode() }
            .firstOrError()
    }

    override fun fetchAdsDelaySeconds(): Single<Int> {
        return varioqubFetchedObservable.map {
            // A value that is not a whole number, such as "" or "2.5", falls back to 121; "30"
            // gives 30.
            Varioqub.getString(ADS_DELAY_SECONDS_KEY).toIntOrNull() ?: 121
        }.firstOrError()
    }

    private companion object {
        const val COUNTRY_DETERMINING_MODE_KEY = "CountryRepository"
        const val ADS_DELAY_SECONDS_KEY = "adsDelaySeconds"
    }
}
