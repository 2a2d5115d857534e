package com.ralvidor.babyinside.mvp.presenter.welcome

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl
import com.ralvidor.babyinside.mvp.view.ObsetetricDateView
import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.WeekEndingsConverter
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager
import com.ralvidor.babyinside.platform.broadcast.notification.ReturnToWelcome
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.util.Date
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * The result of the welcome flow: the due date and today's term computed from the draft in
 * RepositoryConfirm. Saving confirms the user with these dates, starts the pregnancy reminders and
 * opens the calendar; recalculating starts the welcome flow again.
 */
@InjectViewState
class ObsetetricDatePresenter(
    private val repositoryConfirm: RepositoryConfirm,
    private val repositoryUser: RepositoryUser,
    private val repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
    private val repositoryWeightControl: RepositoryWeightControl,
    private val loginNavigator: LoginNavigator,
    private val trackerHelper: TrackerHelper,
    private val weekEndingsConverter: WeekEndingsConverter,
    private val pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager
) : MvpPresenter<ObsetetricDateView>() {

    /**
     * Called on each view creation; the view runs each command once, so both values are given
     * again.
     */
    fun onViewCreated() {
        // A last period date in the future counts as day 0 instead of giving a negative term.
        val days = DateUtil.getDaysCountBetween(Date(repositoryConfirm.dateLastPeriod), Date())
            .coerceAtLeast(0)
        // For example, 66 days give week 9, day 3.
        val week = days / DAYS_IN_WEEK
        val day = days % DAYS_IN_WEEK
        viewState.showDate(DateFormat.getDateInstance(DateFormat.LONG).format(Date(repositoryConfirm.dateBirth)))
        viewState.showWeekDay(week, day, weekEndingsConverter.convert(week, false))
    }

    fun saveClick() {
        // Nothing is saved unless the draft holds the dates. setConfirmed must run before
        // resetCache, because it reads the dates from the draft.
        if (!repositoryConfirm.isDataExist()) return
        repositoryUser.setConfirmed(repositoryConfirm.dateLastPeriod, repositoryConfirm.dateBirth)
        // The draft is cleared after saving; what follows reads the dates from repositoryUser.
        repositoryConfirm.resetCache()
        repositoryCalendarPeriodInfo.isLast = false
        // The week is read from the dates just saved, so this has to follow setConfirmed.
        repositoryCalendarPeriodInfo.periodId = repositoryUser.getCurrentWeek()
        migrateUserDataIfNeed()

        // The reminder that returns to the welcome flow is dropped before the pregnancy reminders
        // start.
        pregnancyBroadcastNotificationManager.cancel(ReturnToWelcome)
        pregnancyBroadcastNotificationManager.start()
        trackerHelper.trackEvent(R.string.welcome_screen, R.string.welcome_screen_date_saved_event)
        loginNavigator.newRootCalendar(true)
    }

    fun recalculateClick() {
        repositoryConfirm.resetCache()
        loginNavigator.newRootWelcomeScreen()
    }

    /**
     * A weight-control record kept from before sets its weight before pregnancy at the new last
     * period date.
     */
    private fun migrateUserDataIfNeed() {
        val data = repositoryWeightControl.getData() ?: return
        // This runs on its own and is not awaited, so the calendar opens whatever the result. The
        // observer disposes itself on either end, and an error is ignored.
        repositoryWeightControl.insert(repositoryUser.getDateLastPeriod(), data.noMetricWeightBeforePregnancy)
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    dispose()
                }

                override fun onError(e: Throwable) {
                    dispose()
                }
            })
    }

    private companion object {
        const val DAYS_IN_WEEK = 7
    }
}
