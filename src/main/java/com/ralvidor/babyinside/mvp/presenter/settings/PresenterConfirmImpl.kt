/*
 * Drives a confirmation screen where the user sets the last-period date, birth date, language and
 * theme before the calendar opens. Dates are edited as a draft in repositoryConfirm. When the
 * draft has no date, the getters fill it from repositoryUser. The view is refreshed by a posted
 * updateView after onCreateView and on every onUpdate from repositoryConfirm's listener.
 * onClickConfirm saves the draft to repositoryUser, clears the draft, points the calendar at the
 * current week, migrates weight data and then navigates, after a server update when a jwt is
 * stored. The view is held weakly and only receives calls between onCreateView and onDestroyView.
 */
package com.ralvidor.babyinside.mvp.presenter.settings

import android.os.Handler
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ApplicationTheme
import com.ralvidor.babyinside.data.model.ArticleViewedIds
import com.ralvidor.babyinside.data.repository.RepositoryLang
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.data.repository.calendar.RepositoryCalendarPeriodInfo
import com.ralvidor.babyinside.data.repository.callbacks.IRepositoryRegisterCallback
import com.ralvidor.babyinside.data.repository.confirm.RepositoryConfirm
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.data.repository.weight.RepositoryWeightControl
import com.ralvidor.babyinside.mvp.view.IPresenterFragmentConfirmCallback
import com.ralvidor.babyinside.platform.ApplicationThemeUtil
import com.ralvidor.babyinside.platform.DateUtil
import com.ralvidor.babyinside.platform.extensions.asMillis
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.LoginNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Date

internal class PresenterConfirmImpl constructor(private val repositoryCalendarPeriodInfo: RepositoryCalendarPeriodInfo,
                                                private val repositoryConfirm: RepositoryConfirm,
                                                private val repositoryUser: RepositoryUser,
                                                private val repositoryLang: RepositoryLang,
                                                private val repositoryPreferences: RepositoryPreferences,
                                                private val repositoryWeightControl: RepositoryWeightControl,
                                                private val repositoryUserPost: RepositoryUserPost,
                                                private val loginNavigator: LoginNavigator,
                                                private val trackerHelper: TrackerHelper) : PresenterConfirm {
    /**
     * Null before onCreateView and after onDestroyView; every view call goes through ?.get(), so
     * calls outside that window do nothing.
     */
    private var refCallback: WeakReference<IPresenterFragmentConfirmCallback>? = null
    /**
     * Holds the server updateUser subscription started in onClickConfirm.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Keeps a strong reference to the listener registered with repositoryConfirm for as long as
     * the presenter lives.
     */
    private var listenerCache: RepositoryListener? = null

    /**
     * Registering in init means any onUpdate from repositoryConfirm refreshes the view, even
     * before a view is attached (then it is a no-op).
     */
    init {
        RepositoryListener().also {
            listenerCache = it
            repositoryConfirm.setListener(it)
        }
    }

    override fun onClickSelectDateBirth() {
        refCallback?.get()?.showSelectDateBirth(getDateBirth())
    }

    override fun onClickSelectLastPeriodDate() {
        refCallback?.get()?.showSelectDateLastPeriod(getDateLastPeriod())
    }

    override fun onClickConfirm() {
        // Nothing is saved and no navigation happens unless repositoryConfirm reports its data
        // exist.
        if (!repositoryConfirm.isDataExist()) return
        // The tracking event and the reset of viewed article ids only happen when the draft dates
        // differ from the stored ones, as repositoryUser judges it.
        if (repositoryUser.isDateChanged(repositoryConfirm.dateLastPeriod, repositoryConfirm.dateBirth)) {
            trackerHelper.trackEvent(R.string.welcome_screen, R.string.welcome_screen_due_date_corrected_event)
            repositoryPreferences.articleViewIds = ArticleViewedIds()
        }
        repositoryUser.setConfirmed(repositoryConfirm.dateLastPeriod, repositoryConfirm.dateBirth)

        // The draft is cleared after saving, so the calendar and migration below read the dates
        // from repositoryUser.
        repositoryConfirm.resetCache()
        // periodId is read after setConfirmed, so getCurrentWeek reflects the newly saved dates.
        repositoryCalendarPeriodInfo.isLast = false
        repositoryCalendarPeriodInfo.periodId = repositoryUser.getCurrentWeek()
        migrateUserDataIfNeed()
        // With a jwt, the new last-period date is sent to the server first; success and error both
        // open the calendar, so a failed upload never blocks the user.
        if (repositoryPreferences.jwt.isNotEmpty()) {
            repositoryUserPost.updateUser(null, Date(repositoryUser.getDateLastPeriod()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .also {
                    compositeDisposable.add(it.subscribe({
                        loginNavigator.newRootCalendar(true)
                    }, {
                        loginNavigator.newRootCalendar(true)
                    }))
                }
        } else {
            // Without a jwt, no server call is made and the calendar opens at once.
            loginNavigator.newRootCalendar(true)
        }
    }

    /**
     * Non-positive values are ignored so the draft keeps its previous date; 0 is the "unset"
     * marker the getters test for.
     */
    override fun onSelectDateBirth(dateMillis: Long) {
        if (dateMillis > 0) {
            repositoryConfirm.dateBirth = dateMillis
        }
    }

    override fun onSelectDateLastPeriod(dateMillis: Long) {
        if (dateMillis > 0) {
            repositoryConfirm.dateLastPeriod = dateMillis
        }
    }

    override fun onSelectWeekDay(week: Int, day: Int) {
        // Week and day count elapsed time as getWeek and getDay report it: week 3, day 2 is
        // 3 weeks and 2 days before today at local midnight.
        DateUtil.midnightLocalDate.minusWeeks(week).minusDays(day).let {
            repositoryConfirm.dateLastPeriod = it.asMillis
        }
    }

    /**
     * Handler() binds to the calling thread's Looper, so updateView runs on a later message, after
     * onCreateView has returned.
     */
    override fun onCreateView(listener: IPresenterFragmentConfirmCallback) {
        WeakReference(listener).also {
            refCallback = it
        }
        Handler().post {
            updateView()
        }
    }

    /**
     * Clearing the reference makes later listener callbacks and posted updates skip the view.
     */
    override fun onDestroyView() {
        refCallback?.clear()
        refCallback = null
    }

    override fun onClickLanguages() {
        loginNavigator.showLanguages()
    }

    /**
     * The dialog opens at the week and day derived from the current draft last-period date.
     */
    override fun onClickChangeWeekDay() {
        refCallback?.get()?.let {
            it.showWeekDayDialog(getWeek(), getDay())
        }
    }

    override fun onClickTermOnUltrasonography() {
        loginNavigator.showCorrectDateByUltrasound()
    }

    /**
     * Toggles between the two themes. For any other value the theme stays unchanged, but
     * reloadMain still runs.
     */
    override fun onClickChangeTheme() {
        when (ApplicationThemeUtil.getTheme(repositoryPreferences)) {
            ApplicationTheme.GREEN -> {
                ApplicationThemeUtil.saveTheme(repositoryPreferences, ApplicationTheme.PINK)
                trackerHelper.trackEvent(R.string.welcome_screen, R.string.welcome_screen_pink_chosen)
            }
            ApplicationTheme.PINK -> {
                ApplicationThemeUtil.saveTheme(repositoryPreferences, ApplicationTheme.GREEN)
                trackerHelper.trackEvent(R.string.welcome_screen, R.string.welcome_screen_green_chosen)
            }
            else -> {
            }
        }
        loginNavigator.reloadMain()
    }

    /**
     * Reading the dates here also seeds the draft from repositoryUser; confirm is enabled only
     * when both dates are positive.
     */
    private fun updateView() {
        refCallback?.get()?.let {
            val dateBirth = getDateBirth()
            val dateLastPeriod = getDateLastPeriod()
            it.setDateLastPeriod(dateLastPeriod)
            it.setDateBirth(dateBirth)
            it.setWeekAndDay(getWeek(), getDay())
            it.showLanguage(repositoryLang.getDisplayFullLang())
            it.setTheme(ApplicationThemeUtil.getTheme(repositoryPreferences))
            it.changeConfirmButtonEnableStatus(dateBirth > 0 && dateLastPeriod > 0)
        }
    }


    // Current pregnancy week, capped at 39
    private fun getWeek(): Int {
        // Example: 41 weeks since the last period gives min(41, 39) = 39.
        return Math.min(DateUtil.getWeeksCountBetween(Date(getDateLastPeriod()), Date()), 39)
    }

    // Day within the current week; a remainder of 0 is shown as 6
    private fun getDay(): Int {
        // Example: 16 days gives 16 % 7 = 2, so day 2; 14 days gives 0, shown as 6.
        return (DateUtil.getDaysCountBetween(Date(getDateLastPeriod()), Date()) % 7).let {
            if (it == 0) 6 else it
        }
    }

    /**
     * When the draft is 0, returns the stored birth date. That value is copied into the draft only
     * when positive, so a non-positive stored value is returned but leaves the draft unset.
     */
    private fun getDateBirth(): Long {
        var dateBirth = repositoryConfirm.dateBirth
        if (dateBirth == 0L) {
            dateBirth = repositoryUser.getDateBirth()
            if (dateBirth > 0) {
                repositoryConfirm.dateBirth = dateBirth
            }
        }
        return dateBirth
    }

    /**
     * Same lazy seeding as getDateBirth, applied to the last-period date.
     */
    private fun getDateLastPeriod(): Long {
        var dateLastPeriod = repositoryConfirm.dateLastPeriod
        if (dateLastPeriod == 0L) {
            dateLastPeriod = repositoryUser.getDateLastPeriod()
            if (dateLastPeriod > 0) {
                repositoryConfirm.dateLastPeriod = dateLastPeriod
            }
        }
        return dateLastPeriod
    }

    /**
     * When weight-control data exists, re-inserts the pre-pregnancy weight under the newly saved
     * last-period date on the io scheduler. The observer disposes itself on completion or error,
     * and errors are dropped.
     */
    private fun migrateUserDataIfNeed() {
        val data = repositoryWeightControl.getData()
        if (data != null) {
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
    }

    /**
     * An inner class so onUpdate can reach this presenter's updateView.
     */
    private inner class RepositoryListener : IRepositoryRegisterCallback {
        override fun onUpdate() {
            updateView()
        }
    }

}
