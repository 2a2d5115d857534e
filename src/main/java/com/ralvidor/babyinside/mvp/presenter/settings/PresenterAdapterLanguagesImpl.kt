/*
 * Drives the language picker list from the repository's languages. Count, item lookup and click
 * all index one list held by the presenter. A click records the choice, switches the language,
 * then reloads the main screen.
 */
package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.Language
import com.ralvidor.babyinside.data.repository.RepositoryLanguages
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator

class PresenterAdapterLanguagesImpl(private val loginNavigator: LoginNavigator,
                                    private val repositoryLanguages: RepositoryLanguages,
                                    private val trackerHelper: TrackerHelper) : PresenterAdapterLanguages {

    /**
     * The list is read once when the presenter is built, so every position refers to this same
     * list.
     */
    private val languages: List<Language> = repositoryLanguages.languages

    override fun getItemsCount(): Int {
        return languages.size
    }

    override fun getItem(position: Int): Language {
        return languages[position]
    }

    /**
     * Tracks the new language code before applying it. The reload happens last, so the main screen
     * is rebuilt after the change is stored.
     */
    override fun onItemClick(position: Int) {
        trackerHelper.trackEvent(R.string.settings, R.string.settings_language, hashMapOf("ChangedTo" to languages[position].lang))
        repositoryLanguages.changeLanguage(languages[position])
        loginNavigator.reloadMain()
    }
}
