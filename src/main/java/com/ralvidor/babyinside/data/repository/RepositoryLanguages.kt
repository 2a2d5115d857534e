/*
 * Contract for listing the selectable languages and switching the app to one of them.
 */
package com.ralvidor.babyinside.data.repository

import com.ralvidor.babyinside.data.model.Language

interface RepositoryLanguages {
    val languages: List<Language>
    fun changeLanguage(lang: Language)
}
