/*
 * Declares access to the current language and Locale, display names for languages, the available
 * locales, and an Observable of the current locale.
 */
package com.ralvidor.babyinside.data.repository

import io.reactivex.Observable
import java.util.Locale

interface RepositoryLang {

    fun getLang(): String

    fun getDisplayFullLang(): String

    fun getDisplayFullLang(lang: String): String

    fun setCurrentLocale(lang: String)

    fun getLocale(): Locale

    fun getLocales(): List<Locale>

    fun getCurrentLocaleObservable(): Observable<Locale>

}
