package com.ralvidor.babyinside.mvp.presenter.welcome

import android.content.Context
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm
import com.ralvidor.babyinside.mvp.view.SelectWeekView
import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.extensions.asMillis
import com.ralvidor.babyinside.platform.locale.LocaleUtil
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator
import java.util.Date
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * The pregnancy term picked as whole weeks (0..39) and days (0..6) since the last period, on the
 * welcome screen and in the week/day dialog of the date correction. The wheels start on the term
 * of the draft in RepositoryConfirm, else on the saved one, else on 0 weeks 0 days.
 */
@InjectViewState
class SelectWeekPresenter(
    private val context: Context,
    private val repositoryLang: RepositoryLang,
    private val repositoryConfirm: RepositoryConfirm,
    private val repositoryUser: RepositoryUser,
    private val loginNavigator: LoginNavigator
) : MvpPresenter<SelectWeekView>() {

    private var week = 0
    private var day = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The labels follow the language chosen in the app, not the device's.
        val resources = LocaleUtil.getLocalizedResources(context, repositoryLang.getLocale())
        viewState.updateWeeks((0..MAX_WEEK).map { resources.getQuantityString(R.plurals.plurals_weeks, it, it) })
        viewState.updateDays((0..MAX_DAY).map { resources.getQuantityString(R.plurals.plurals_days, it, it) })

        // The count is clamped to 0..279 days, so the wheels never get a position past 39 weeks 6
        // days.
        currentDateLastPeriod()?.let { dateLastPeriod ->
            val days = DateUtil.getDaysCountBetween(Date(dateLastPeriod), Date())
                .coerceIn(0, MAX_WEEK * DAYS_IN_WEEK + MAX_DAY)
            // For example, 75 days are week 10, day 5.
            week = days / DAYS_IN_WEEK
            day = days % DAYS_IN_WEEK
        }
        viewState.setWeekAndDay(week, day)
    }

    fun updateWeek(week: Int) {
        // The value is only kept here; nothing is saved until calculateClick or
        // calculateDialogClick.
        this.week = week
    }

    fun updateDay(day: Int) {
        this.day = day
    }

    /**
     * The welcome flow: the term becomes the draft's dates and the calculation follows.
     */
    fun calculateClick() {
        saveDateLastPeriod()
        loginNavigator.navigateToDetermineLoading()
    }

    /**
     * The dialog of the date correction: the draft changes and the correction screen, which
     * listens to it, shows the new dates.
     */
    fun calculateDialogClick() {
        saveDateLastPeriod()
    }

    private fun saveDateLastPeriod() {
        // The count goes back from today's midnight, so 2 weeks 3 days give a date 17 days before
        // today.
        repositoryConfirm.dateLastPeriod = DateUtil.midnightLocalDate
            .minusWeeks(week)
            .minusDays(day)
            .asMillis
    }

    private fun currentDateLastPeriod(): Long? = when {
        // A draft value above 0 wins over the saved user's date, and 0 counts as no draft.
        repositoryConfirm.dateLastPeriod > 0 -> repositoryConfirm.dateLastPeriod
        repositoryUser.isConfirmed() -> repositoryUser.getDateLastPeriod()
        else -> null
    }

    private companion object {
        const val MAX_WEEK = 39
        const val MAX_DAY = 6
        const val DAYS_IN_WEEK = 7
    }
}
