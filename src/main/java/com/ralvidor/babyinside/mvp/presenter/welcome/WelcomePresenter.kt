package com.ralvidor.babyinside.mvp.presenter.welcome

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.mvp.view.WelcomeView
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager
import com.ralvidor.babyinside.platform.broadcast.notification.ReturnToWelcome
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * The first screen of a new user: the ways to give the pregnancy date. Opening it schedules the
 * reminder that brings back a user who leaves before the date is set; the reminder checks at its
 * time whether the user has confirmed meanwhile.
 */
@InjectViewState
class WelcomePresenter(
    private val loginNavigator: LoginNavigator,
    private val trackerHelper: TrackerHelper,
    private val pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager
) : MvpPresenter<WelcomeView>() {

    /**
     * Moxy runs this once per presenter, not on every reattach, so recreating the screen sends no
     * second open event and schedules no second reminder.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackerHelper.trackEvent(R.string.welcome_screen, R.string.welcome_screen_open_event)
        // Scheduled on every first open. The receiver checks confirmation when it fires, so a user
        // who has finished setup by then sees nothing.
        pregnancyBroadcastNotificationManager.run(ReturnToWelcome)
    }

    fun navigateToSelectLastPeriodScreen() {
        // Each entry point sends its own method value, so the five ways of giving the date can be
        // told apart in the events.
        trackMethod(METHOD_LAST_PERIOD)
        loginNavigator.navigateToSelectLastPeriodScreen()
    }

    fun navigateToSelectConceptionScreen() {
        trackMethod(METHOD_CONCEPTION)
        loginNavigator.navigateToSelectConceptionScreen()
    }

    fun navigateToSelectBirthScreen() {
        trackMethod(METHOD_BIRTH)
        loginNavigator.navigateToSelectBirthScreen()
    }

    fun navigateToSelectUltrasoundScreen() {
        trackMethod(METHOD_ULTRASOUND)
        loginNavigator.navigateToSelectUltrasoundScreen()
    }

    fun navigateToSelectWeekScreen() {
        trackMethod(METHOD_WEEK)
        loginNavigator.navigateToSelectWeekScreen()
    }

    /**
     * The welcome screen is the root of the stack, so back leaves the app.
     */
    fun backClick() {
        loginNavigator.exitMain()
    }

    private fun trackMethod(method: String) {
        // All five choices share one event name and differ only in the method parameter.
        trackerHelper.trackEvent(
            R.string.welcome_screen,
            R.string.welcome_screen_method_event,
            mapOf(METHOD_PARAM to method)
        )
    }

    /**
     * These values go out as event parameters. Renaming one splits the tracked data between the
     * old and new value.
     */
    private companion object {
        const val METHOD_PARAM = "method"
        const val METHOD_LAST_PERIOD = "last_period"
        const val METHOD_CONCEPTION = "conception"
        const val METHOD_BIRTH = "birth"
        const val METHOD_ULTRASOUND = "ultrasound"
        const val METHOD_WEEK = "week"
    }
}
