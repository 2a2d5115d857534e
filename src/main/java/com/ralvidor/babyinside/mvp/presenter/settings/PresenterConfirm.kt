/*
 * Declares the settings confirmation screen's presenter: a view lifecycle pair, click handlers for
 * each setting, and callbacks for chosen dates and week/day values. A same-named factory function
 * builds the implementation from its repositories, navigator and tracker, so callers never name
 * PresenterConfirmImpl.
 */
package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl
import com.ralvidor.babyinside.mvp.view.IPresenterFragmentConfirmCallback
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator

interface PresenterConfirm {
    /**
     * Receives the fragment callback that the presenter uses to talk back to the view. It is
     * paired with onDestroyView for the view's lifetime.
     */
    fun onCreateView(listener: IPresenterFragmentConfirmCallback)

    fun onDestroyView()

    fun onClickSelectDateBirth()

    fun onClickSelectLastPeriodDate()

    fun onClickLanguages()

    fun onClickChangeWeekDay()

    fun onClickTermOnUltrasonography()

    fun onClickChangeTheme()

    fun onClickConfirm()

    fun onSelectDateBirth(dateMillis: Long)

    fun onSelectDateLastPeriod(dateMillis: Long)

    /**
     * Takes the week and the day within it as two separate values rather than one date.
     */
    fun onSelectWeekDay(week: Int, day: Int)
}

fun PresenterConfirm(
    repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
    repositoryConfirm: RepositoryConfirm,
    cacheUser: RepositoryUser,
    cacheLang: RepositoryLang,
    repositoryPreferences: RepositoryPreferences,
    repositoryWeightControl: RepositoryWeightControl,
    repositoryUserPost: RepositoryUserPost,
    loginNavigator: LoginNavigator,
    trackerHelper: TrackerHelper
): PresenterConfirm {
    // Named arguments map cacheUser and cacheLang onto repositoryUser and repositoryLang.
    // Reordering the constructor parameters therefore cannot swap same-typed dependencies
    // silently.
    return PresenterConfirmImpl(
        repositoryCalendarPeriodInfo = repositoryCalendarPeriodInfo,
        repositoryConfirm = repositoryConfirm,
        repositoryUser = cacheUser,
        repositoryLang = cacheLang,
        repositoryPreferences = repositoryPreferences,
        repositoryWeightControl = repositoryWeightControl,
        repositoryUserPost = repositoryUserPost,
        loginNavigator = loginNavigator,
        trackerHelper = trackerHelper
    )
}
