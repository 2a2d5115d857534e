/*
 * Builds one view state for the trimester calendar on the first attach and sends it to the view,
 * after tracking the opening. Counts and dates come from RepositoryUser; the trimester and month
 * come from a TrimesterCalendar lookup of the current week, with the repository's own values used
 * when the lookup finds nothing. Screening ranges are dates counted in whole weeks from the date
 * of the last period.
 */
package com.ralvidor.babyinside.mvp.presenter.calendar

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.mvp.view.TrimesterCalendarView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.fragment.calendar.model.TrimesterCalendarViewState
import com.ralvidor.babyinside.presentation.view.calendar.TrimesterCalendar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Pregnancy calendar by trimesters: the day of the pregnancy, the days left, the screening dates,
 * the expected date of birth and the current trimester, month and week.
 */
@InjectViewState
class TrimesterCalendarPresenter(
    private val repositoryUser: RepositoryUser,
    private val trackerHelper: TrackerHelper
) : MvpPresenter<TrimesterCalendarView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackerHelper.trackEvent(R.string.today_screen, R.string.trimester_calendar_open_event)
        viewState.onViewStateChanged(createViewState())
    }

    private fun createViewState(): TrimesterCalendarViewState {
        val week = repositoryUser.getCurrentObstetricWeek()
        val dateLastPeriod = repositoryUser.getDateLastPeriod()
        // One formatter in the device locale serves the start and end of every screening range.
        val dateFormat = SimpleDateFormat(SCREENING_DATE_PATTERN, Locale.getDefault())
        // The trimester and month are the ones whose week group holds the current week in the
        // calendar the view draws.
        val calendar = TrimesterCalendar()
        // Null when the week is in no group, for example before the first calendar week; the
        // repository's trimester is then used.
        val trimester = calendar.trimesters.firstOrNull { trimester ->
            trimester.weeks.any { weeks -> weeks.weeks.any { it.order == week } }
        }
        val month = trimester?.let {
            // Weeks and months are paired by position inside a trimester, so the month at the
            // group's index is the current one; getOrNull gives null when there is no month at
            // that index, and the repository's month is used.
            val groupIndex = it.weeks.indexOfFirst { weeks -> weeks.weeks.any { w -> w.order == week } }
            it.months.getOrNull(groupIndex)?.order
        }
        // Screening 11 to 13 starts 77 days after the last period and ends at 14 weeks minus one
        // day, day 97, so the range covers weeks 11 to 13 in full.
        return TrimesterCalendarViewState(
            currentDay = repositoryUser.getDaysCount(),
            daysLeft = repositoryUser.getDaysLeftCount(),
            fullPeriod = repositoryUser.getFullDaysCount(),
            currentObstetricWeek = week,
            currentObstetricDaysCount = repositoryUser.getCurrentObstetricDaysCount(),
            formattedChildbirthDate = SimpleDateFormat(BIRTH_DATE_PATTERN, Locale.getDefault())
                .format(Date(repositoryUser.getDateBirth())),
            screeningDates = SCREENING_WEEKS.map { (fromWeek, toWeek) ->
                dateFormat.format(weekStart(dateLastPeriod, fromWeek)) to
                    dateFormat.format(weekStart(dateLastPeriod, toWeek + 1) - TimeUnit.DAYS.toMillis(1))
            },
            currentTrimester = trimester?.order ?: repositoryUser.getCurrentTrimester(),
            currentMonth = month ?: repositoryUser.getCurrentMonth(),
            currentWeek = week
        )
    }

    /**
     * Week 0 is the date of the last period itself; week 11 is 77 days later.
     */
    private fun weekStart(dateLastPeriod: Long, week: Int): Long =
        dateLastPeriod + TimeUnit.DAYS.toMillis(week * 7L)

    private companion object {
        // Day, full month name and year in the device locale.
        const val BIRTH_DATE_PATTERN = "d MMMM yyyy"
        // Day and full month name only, without the year.
        const val SCREENING_DATE_PATTERN = "d MMMM"

        /**
         * The three prenatal screenings, as obstetric weeks from and to (inclusive): 11–13,
         * 18–21 and 30–34.
         */
        val SCREENING_WEEKS = listOf(11 to 13, 18 to 21, 30 to 34)
    }
}
