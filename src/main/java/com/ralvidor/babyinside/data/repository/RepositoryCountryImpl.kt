/*
 * Determines the user's country once and publishes it through a BehaviorSubject that the Russia
 * checks and observables read. In init, a remote config mode selects the source: either an HTTP
 * request whose JSON country field is read, or the TelephonyManager network country code. The
 * result is pushed into the subject from an io thread, and failures are only logged.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import com.ralvidor.babyinside.data.model.varioqubconfig.CountryDeterminingMode
import com.ralvidor.babyinside.platform.extensions.getDisposableSingleObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import khttp.KHttp
import kotlin.text.contentEquals

internal class RepositoryCountryImpl(
    private val context: Context,
    private val varioqubConfigRepository: VarioqubConfigRepository
) :
    RepositoryCountry {

    /**
     * Replays the latest country to new subscribers and has no value until a lookup succeeds.
     */
    private val countrySubject: BehaviorSubject<String> = BehaviorSubject.create()

    override fun isRussian(): Boolean {
        return isRussia(countrySubject.value)
    }

    override fun isRussianObservable(): Observable<Boolean> {
        // Ignores the emitted string and re-reads the subject's current value, which is the one
        // just emitted.
        return countrySubject.hide().map { isRussian() }
    }

    override fun getCountryObservable(): Observable<Unit> {
        // Emits Unit for each determined country, so subscribers learn that it changed but not
        // what it is.
        return countrySubject.hide().map { }
    }

    override fun init() {
        // Only a received country stops a new lookup, so after a logged failure a later call tries
        // again.
        if (countrySubject.hasValue()) return
        determineCountry()
    }

    private fun determineCountry() {
        Log.d("VARIOQUB", "country determining")
        // subscribeOn(io) moves the config fetch, HTTP call and telephony read off the caller's
        // thread.
        varioqubConfigRepository.fetchCountryDeterminingModeAsync()
            .doOnSuccess { Log.d("VARIOQUB", "Mode determined: $it") }
            .flatMap { mode ->
                when (mode) {
                    is CountryDeterminingMode.IpChecking -> checkByIp()

                    is CountryDeterminingMode.Default -> checkBySimCountry()
                }
            }
            .doOnSuccess { Log.d("VARIOQUB", "Country determined: $it") }
            .subscribeOn(Schedulers.io())
            .subscribe(
                getDisposableSingleObserver(
                    onSuccessAction = countrySubject::onNext,
                    onErrorAction = { Log.e("RepositoryCountry", it.message, it) }
                )
            )
    }

    private fun checkByIp(): Single<String> {
        return Single
            .fromCallable { KHttp.get(System.getProperty(URL_PROPERTY, URL)) }
            .map {
                // A response without the key throws here, which ends in the error log and leaves
                // the subject empty.
                if (!it.jsonObject.has(COUNTRY_KEY)) {
                    throw IllegalArgumentException("No '$COUNTRY_KEY' key found, response[${it}]")
                }
                return@map it.jsonObject.getString(COUNTRY_KEY)
            }
    }

    private fun checkBySimCountry(): Single<String> {
        return Single.fromCallable {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
        }
    }

    private fun isRussia(country: String?): Boolean {
        // The check ignores case, so "ru", "RU" and "russia" all count; a null country before any
        // lookup matches neither and gives false.
        return country.contentEquals(RUSSIA, true) || country.contentEquals(RUSSIA_CODE, true)
    }

    private companion object {
        @Deprecated("move to value")
        const val RUSSIA_CODE = "Ru"

        @Deprecated("move to value")
        const val RUSSIA = "Russia"

        @Deprecated("move to value")
        const val COUNTRY_KEY = "country"

        @Deprecated("move to value")
        const val URL = "http://ip-api.com/json/"

        /**
         * System property that points the country check at another address, e.g. a server on
         * this machine; without it the check asks URL.
         */
        const val URL_PROPERTY = "babyinside.country.url"
    }
}
