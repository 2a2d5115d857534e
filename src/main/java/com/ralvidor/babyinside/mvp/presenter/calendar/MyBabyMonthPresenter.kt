package com.ralvidor.babyinside.mvp.presenter.calendar

import android.app.Activity
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.ChildMonthProportionInfo
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby
import com.ralvidor.babyinside.data.repository.baby.RepositoryBabyInfo
import com.ralvidor.babyinside.data.repository.counters.RepositoryAppRating
import com.ralvidor.babyinside.mvp.view.MyBabyMonthView
import com.ralvidor.babyinside.platform.intertitial.IntertitialLoaderProvider
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * "My baby" in the baby mode: what the baby is like on one day of its first year, with its sizes
 * for that month. It opens on today's age and can be moved a day back, or forward up to today.
 */
class MyBabyMonthPresenter(
    private val repositoryBaby: RepositoryBaby,
    private val repositoryBabyInfo: RepositoryBabyInfo,
    private val appRatingRepository: RepositoryAppRating,
    private val intertitialLoaderProvider: IntertitialLoaderProvider,
    private val calendarNavigator: CalendarNavigator,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<MyBabyMonthView>() {

    /**
     * Whole months since the birth (0..11) and days since the last month birthday (0..30); -1
     * until the screen is first shown.
     */
    private var selectedMonth = -1
    /**
     * Both stay at -1 together; initialize tests only the month.
     */
    private var selectedDay = -1
    /**
     * Last loaded texts, kept so showDay can hand them to a recreated view; null while a load
     * runs.
     */
    private var babyInfo: String? = null
    private var proportionInfo: ChildMonthProportionInfo? = null
    /**
     * The load of the selected day; loadDay cancels it before starting the next.
     */
    private var loadJob: Job? = null

    /**
     * Called each time the view is created; the view runs each command once, so everything is
     * given to it again.
     */
    fun initialize(activity: Activity) {
        // Only the first call reads today's age and tracks the opening; later calls replay what is
        // held.
        if (selectedMonth == -1) {
            selectedMonth = repositoryBaby.currentMonths
            selectedDay = repositoryBaby.currentDay
            trackerHelper.trackEvent(R.string.babytracker, R.string.babytracker_my_baby_open)
            loadDay()
        } else {
            showDay()
        }
        // Checked on every call, not only the first.
        viewState.changeAppRateVisibility(appRatingRepository.isNeed())
    }

    fun slideLeft() {
        if (!canSlideLeft()) return
        // From a month's first day, going back lands on MAX_DAY of the month before, whatever that
        // month's length.
        if (selectedDay > RepositoryBaby.MIN_DAY) {
            selectedDay--
        } else {
            selectedMonth--
            selectedDay = RepositoryBaby.MAX_DAY
        }
        loadDay()
    }

    fun slideRight() {
        if (!canSlideRight()) return
        if (selectedDay < RepositoryBaby.MAX_DAY) {
            selectedDay++
        } else {
            // Past MAX_DAY, the next month begins at MIN_DAY.
            selectedMonth++
            selectedDay = RepositoryBaby.MIN_DAY
        }
        loadDay()
    }

    fun clickRatingNow() {
        appRatingRepository.submit()
        calendarNavigator.openAppRattingScreen()
        viewState.changeAppRateVisibility(false)
    }

    fun clickRatingDismiss() {
        appRatingRepository.dismiss()
        viewState.changeAppRateVisibility(false)
    }

    fun backPressed(activity: Activity) {
        intertitialLoaderProvider.getDouble().show(activity)
    }

    /**
     * Every day but the very first (MIN_MONTH, MIN_DAY) can go back.
     */
    private fun canSlideLeft() = selectedMonth > RepositoryBaby.MIN_MONTH || selectedDay > RepositoryBaby.MIN_DAY

    /**
     * Up to today's age, and no further than the last day of the first year.
     */
    private fun canSlideRight(): Boolean {
        val currentMonth = repositoryBaby.currentMonths
        // Month first, then day: month 3 day 30 is before month 4 day 0.
        val isBeforeToday = selectedMonth < currentMonth ||
                (selectedMonth == currentMonth && selectedDay < repositoryBaby.currentDay)
        return isBeforeToday && (selectedMonth < RepositoryBaby.MAX_MONTH || selectedDay < RepositoryBaby.MAX_DAY)
    }

    private fun loadDay() {
        // Copied, so the coroutine asks for the day it was started for even if the selection moves
        // on.
        val month = selectedMonth
        val day = selectedDay
        // Cleared before showDay, so a view recreated during the load gets no text of the previous
        // day.
        babyInfo = null
        proportionInfo = null
        showDay()
        // Cancelled so a slower earlier load cannot overwrite the newer day's texts.
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            try {
                val info = repositoryBabyInfo.getBabyInfo(month, day).description
                babyInfo = info
                viewState.updateBabyInfo(info)
                // Sizes depend on the month and gender only, not on the day.
                val size = repositoryBabyInfo.getBabySize(month, repositoryBaby.gender)
                // Russian units, as the rest of the baby mode, which runs in Russian only.
                ChildMonthProportionInfo(
                    head = "${size.head} см",
                    weight = "${size.weight} кг",
                    height = "${size.height} см"
                ).also {
                    proportionInfo = it
                    viewState.updateChildProportionInfo(it)
                }
            } catch (e: CancellationException) {
                // Rethrown so a cancel from a newer slide ends the coroutine instead of being
                // logged as a failure.
                throw e
            } catch (e: Exception) {
                // Other failures are only logged; a description set before the size failed stays.
                e.printStackTrace()
            }
        }
    }

    private fun showDay() {
        viewState.updateTopBarInfo(selectedMonth, selectedDay)
        // Recomputed on each move, since either bound can be reached.
        viewState.updateArrowsVisibility(canSlideLeft(), canSlideRight())
        babyInfo?.let { viewState.updateBabyInfo(it) }
        proportionInfo?.let { viewState.updateChildProportionInfo(it) }
    }
}
