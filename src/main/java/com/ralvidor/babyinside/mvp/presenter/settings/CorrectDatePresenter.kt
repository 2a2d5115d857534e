package com.ralvidor.babyinside.mvp.presenter.settings

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ArticleViewedIds
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.data.repository.callbacks.IRepositoryRegisterCallback
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.CorrectDateView
import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Corrects the saved pregnancy dates: by the last period, the due date, the conception date, the
 * term in weeks and days (the week/day dialog) or an ultrasound (its own screen). Every way
 * changes the draft in RepositoryConfirm, which starts from the saved dates and keeps the due date
 * 280 days after the last period; the screen follows the draft, and saving makes it the user's
 * dates.
 */
@InjectViewState
class CorrectDatePresenter(
    private val mainNavigator: MainNavigator,
    private val repositoryUser: RepositoryUser,
    private val repositoryUserPost: RepositoryUserPost,
    private val repositoryConfirm: RepositoryConfirm,
    private val repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
    private val preferences: RepositoryPreferences,
    private val pregnancyBroadcastNotificationManager: PregnancyBroadcastNotificationManager,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<CorrectDateView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * RepositoryConfirm holds its listener weakly; this field keeps it alive with the presenter.
     */
    private val draftListener = IRepositoryRegisterCallback { updateView() }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The draft is cleared, then takes the saved last period.
        repositoryConfirm.resetCache()
        repositoryConfirm.dateLastPeriod = repositoryUser.getDateLastPeriod()
        // The seeding above ran before the listener was set, so the first draw is done by hand.
        repositoryConfirm.setListener(draftListener)
        updateView()
    }

    override fun onDestroy() {
        // The presenter is finished, so its requests are disposed of for good.
        compositeDisposable.dispose()
        // An unsaved draft is dropped with the screen.
        repositoryConfirm.resetCache()
        super.onDestroy()
    }

    fun openCorrectDateBirth() {
        viewState.showSelectDateBirth(repositoryConfirm.dateBirth)
    }

    fun openCorrectDateLastPeriodDialog() {
        viewState.showSelectDateLastPeriod(repositoryConfirm.dateLastPeriod)
    }

    fun openCorrectConceptionDateDialog() {
        viewState.showSelectDateConception(dateConception())
    }

    fun openSelectWeekDayDialog() {
        mainNavigator.showCorrectWeekDayDialog()
    }

    fun openCorrectDateByUltrasoundDialog() {
        mainNavigator.showCorrectionDateByUltrasound()
    }

    fun selectDateBirth(date: Long) {
        // No view call is made here; the screen is redrawn only through draftListener.
        repositoryConfirm.dateBirth = date
    }

    fun selectDateLastPeriod(date: Long) {
        repositoryConfirm.dateLastPeriod = date
    }

    /**
     * Conception is taken as two weeks after the first day of the last period.
     */
    fun selectDateConception(date: Long) {
        // A picked conception of 15 March stores a last period of 1 March.
        repositoryConfirm.dateLastPeriod = date - CONCEPTION_AFTER_LAST_PERIOD
    }

    fun saveClick() {
        val dateLastPeriod = repositoryConfirm.dateLastPeriod
        val dateBirth = repositoryConfirm.dateBirth
        // Without a last period, nothing is saved.
        if (dateLastPeriod <= 0L) return
        // Asked before setConfirmed, which stores these dates.
        if (repositoryUser.isDateChanged(dateLastPeriod, dateBirth)) {
            trackerHelper.trackEvent(R.string.welcome_screen, R.string.welcome_screen_due_date_corrected_event)
            // The articles of the old term are no longer the ones read "this week".
            preferences.articleViewIds = ArticleViewedIds()
        }
        repositoryUser.setConfirmed(dateLastPeriod, dateBirth)
        // The draft is cleared once it has become the user's dates.
        repositoryConfirm.resetCache()
        repositoryCalendarPeriodInfo.isLast = false
        // The calendar opens on the week that follows from the new dates.
        repositoryCalendarPeriodInfo.periodId = repositoryUser.getCurrentWeek()
        // The week reminders are counted from the last period.
        pregnancyBroadcastNotificationManager.start()

        // A signed-in user's due date is kept on the server too; the calendar opens on success and
        // on failure alike.
        if (preferences.jwt.isNotEmpty()) {
            // The progress is hidden in both result branches.
            viewState.updateProgress(true)
            compositeDisposable.add(
                repositoryUserPost.updateUser(null, Date(repositoryUser.getDateLastPeriod()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        viewState.updateProgress(false)
                        mainNavigator.newRootCalendar()
                    }, {
                        viewState.updateProgress(false)
                        mainNavigator.newRootCalendar()
                    })
            )
        } else {
            mainNavigator.newRootCalendar()
        }
    }

    private fun updateView() {
        val dateLastPeriod = repositoryConfirm.dateLastPeriod
        val dateBirth = repositoryConfirm.dateBirth
        viewState.setDateLastPeriod(dateLastPeriod)
        viewState.setDateBirth(dateBirth)
        viewState.setDateConception(dateConception())
        val days = if (dateLastPeriod > 0L) {
            // Days from the last period to today, where a future date counts as 0. For example, 45
            // days gives week 6, day 3.
            DateUtil.getDaysCountBetween(Date(dateLastPeriod), Date()).coerceAtLeast(0)
        } else {
            0
        }
        viewState.setWeekAndDay(days / DAYS_IN_WEEK, days % DAYS_IN_WEEK)
        // Save is enabled only when a last period exists and differs from the saved dates.
        viewState.changeSaveButtonEnableStatus(dateLastPeriod > 0L && repositoryUser.isDateChanged(dateLastPeriod, dateBirth))
    }

    private fun dateConception(): Long {
        val dateLastPeriod = repositoryConfirm.dateLastPeriod
        // 0 is returned when there is no last period.
        return if (dateLastPeriod > 0L) dateLastPeriod + CONCEPTION_AFTER_LAST_PERIOD else 0L
    }

    private companion object {
        const val DAYS_IN_WEEK = 7
        /**
         * 14 days, i.e. 1,209,600,000 ms.
         */
        val CONCEPTION_AFTER_LAST_PERIOD = TimeUnit.DAYS.toMillis(14)
    }
}
