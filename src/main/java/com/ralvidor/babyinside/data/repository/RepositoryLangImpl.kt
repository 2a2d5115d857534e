/*
 * Keeps the current UI locale in a BehaviorSubject that is seeded at construction and replaced by
 * setCurrentLocale, which also saves the language code to preferences. Supported locales come from
 * the languages string array, and lookups match on the language code only. The getters read the
 * subject's latest value, which the init block makes sure exists.
 */
package com.ralvidor.babyinside.data.repository

import android.content.Context
import com.ralvidor.babyinside.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

internal class RepositoryLangImpl(
    context: Context,
    private val repositoryPreferences: RepositoryPreferences
) : RepositoryLang {

    private val supportedLocales = mutableListOf<Locale>().apply {
        context.resources.getStringArray(R.array.languages).forEach { lang ->
            add(Locale(lang))
        }
    }

    private val currentLocaleSubject = BehaviorSubject.create<Locale>()

    private val currentAvailableLang: String
        get() {
            var lang = repositoryPreferences.language
            val locale = Locale(lang)
            // An empty or unsupported stored code gives way to the device language: stored "xx" on
            // a German device yields "de", even when "de" is not in the supported list.
            if (lang.isEmpty() || !supportedLocales.contains(locale)) {
                lang = Locale.getDefault().language
            }
            return lang
        }


    override fun getLocales(): List<Locale> =
        supportedLocales.toList()

    override fun getLang(): String =
        currentLocaleSubject.value!!.language

    override fun getLocale(): Locale =
        currentLocaleSubject.value!!

    override fun getDisplayFullLang(): String =
        with(currentLocaleSubject.value!!.displayLanguage) {
            this[0].uppercaseChar() + substring(1)
        }

    override fun getCurrentLocaleObservable(): Observable<Locale> =
        currentLocaleSubject.hide()


    /**
     * This must run after supportedLocales and the subject are set up, and Kotlin initialises
     * members in textual order.
     */
    init {
        currentLocaleSubject.onNext(Locale(currentAvailableLang))
    }

    /**
     * An unknown code throws IllegalArgumentException before anything is emitted or saved.
     */
    override fun setCurrentLocale(lang: String) {
        getLocaleByLang(lang)?.let {
            currentLocaleSubject.onNext(it)
            repositoryPreferences.language = lang
        } ?: throw IllegalArgumentException("This language[$lang] not available now")
    }

    override fun getDisplayFullLang(lang: String): String {
        return getLocaleByLang(lang)?.let {
            with(it.displayLanguage) {
                this[0].uppercaseChar() + substring(1)
            }
        } ?: getDisplayFullLang()
    }

    private fun getLocaleByLang(lang: String): Locale? = supportedLocales.firstOrNull { locale ->
        locale.language == lang
    }

}
