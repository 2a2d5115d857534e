package com.ralvidor.babyinside.mvp.presenter.welcome

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm
import com.ralvidor.babyinside.mvp.view.SelectDateView
import com.ralvidor.babyinside.platform.extensions.asMillis
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator
import java.util.Date
import moxy.InjectViewState
import moxy.MvpPresenter
import org.joda.time.LocalDateTime

/**
 * Turns the date picked on the welcome flow into the pregnancy dates of the draft in
 * RepositoryConfirm (which keeps the birth date 280 days after the last period) and moves on to
 * the calculation. Months arrive 0-based, as the DatePicker gives them.
 */
@InjectViewState
class SelectDatePresenter(
    private val repositoryConfirm: RepositoryConfirm,
    private val loginNavigator: LoginNavigator,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<SelectDateView>() {

    fun calculateDateLastPeriodsClick(dayOfMonth: Int, month: Int, year: Int) {
        repositoryConfirm.dateLastPeriod = toMillis(dayOfMonth, month, year)
        trackDateSet()
        loginNavigator.navigateToDetermineLoading()
    }

    /**
     * Conception is taken as two weeks after the first day of the last period.
     */
    fun calculateDateConceptionClick(dayOfMonth: Int, month: Int, year: Int) {
        // For example, conception on day 15 of a month gives a last period on day 1 of the same
        // month.
        repositoryConfirm.dateLastPeriod = midnight(dayOfMonth, month, year)
            .minusDays(CONCEPTION_AFTER_LAST_PERIOD_DAYS)
            .asMillis
        trackDateSet()
        loginNavigator.navigateToDetermineLoading()
    }

    fun calculateDateBirthClick(dayOfMonth: Int, month: Int, year: Int) {
        // Only the birth date is set here; RepositoryConfirm derives the last period from it.
        repositoryConfirm.dateBirth = toMillis(dayOfMonth, month, year)
        trackDateSet()
        loginNavigator.navigateToDetermineLoading()
    }

    /**
     * The ultrasound date alone is not enough: the next screen asks for the embryo's length
     * measured on it.
     */
    fun navigateToSelectCRL(dayOfMonth: Int, month: Int, year: Int) {
        // Nothing is stored yet; the date is only passed on to the next screen.
        loginNavigator.navigateToCorrectUltrasoundDate(Date(toMillis(dayOfMonth, month, year)))
    }

    private fun midnight(dayOfMonth: Int, month: Int, year: Int): LocalDateTime =
        LocalDateTime(year, month + 1, dayOfMonth, 0, 0)

    private fun toMillis(dayOfMonth: Int, month: Int, year: Int): Long =
        midnight(dayOfMonth, month, year).asMillis

    private fun trackDateSet() {
        trackerHelper.trackEvent(R.string.welcome_screen, R.string.welcome_screen_date_selected_event)
    }

    private companion object {
        const val CONCEPTION_AFTER_LAST_PERIOD_DAYS = 14
    }
}
