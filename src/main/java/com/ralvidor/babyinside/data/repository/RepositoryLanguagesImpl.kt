/*
 * Builds a fixed language list once, at construction, from RepositoryLang's locales, each named in
 * its own language and marked selected if it matches the current code, so later changes do not
 * move the mark. changeLanguage passes the code on to RepositoryLang.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.Language

internal class RepositoryLanguagesImpl(
    private val repositoryLang: RepositoryLang
) : RepositoryLanguages {

    private val mLanguages = mutableListOf<Language>().apply {
        val currentLang = repositoryLang.getLang()
        repositoryLang.getLocales().forEach { locale ->
            add(Language(locale.language, locale.getDisplayLanguage(locale), currentLang == locale.language))
        }
    }

    override val languages: List<Language> = mLanguages

    override fun changeLanguage(lang: Language) {
        repositoryLang.setCurrentLocale(lang.lang)
    }
}
