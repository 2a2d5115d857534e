/*
 * Builds the list of week periods on a background executor and publishes it through two
 * BehaviorSubjects, each getting its own copy of the list. Both subjects start with an empty list,
 * so subscribers and lookups see nothing until updatePeriods has run. getPeriodId and
 * getPeriodPosition read the latest value of the periods subject and map between list position and
 * period id, returning -1 when there is no match.
 */
package com.ralvidor.babyinside.data.repository.calendar

import com.ralvidor.babyinside.data.model.CalendarPeriod
import com.ralvidor.babyinside.data.repository.RepositoryUser
import com.ralvidor.babyinside.platform.WeekEndingsConverter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ExecutorService

internal class RepositoryCalendarPeriodsImpl(
    private val cacheUser: RepositoryUser,
    private val weekEndingsConverter: WeekEndingsConverter,
    private val executor: ExecutorService
) : RepositoryCalendarPeriods {

    companion object {
        const val MAX_PERIODS_COUNT = 39
        const val MAX_TRIMESTER_COUNT = 3
        const val MAX_MONTHS_COUNT = 9
        const val MAX_DAYS_COUNT = 280
        const val MAX_DAY_COUNT = 6
    }

    private val periodsSubject = BehaviorSubject.createDefault<List<CalendarPeriod>>(mutableListOf())
    private val weekInfoPeriodsSubject = BehaviorSubject.createDefault<List<CalendarPeriod>>(mutableListOf())

    override fun updatePeriods() {
        // Generation runs off the caller's thread and the method returns before the subjects emit,
        // so a lookup made right after this call may still see the old list.
        executor.execute {
            val periods = generatePeriods()
            periodsSubject.onNext(periods.toList())
            weekInfoPeriodsSubject.onNext(periods.toList())
        }
    }

    override val periods: Observable<List<CalendarPeriod>>
        get() = periodsSubject.hide()

    override val weekInfoPeriods: Observable<List<CalendarPeriod>>
        get() = weekInfoPeriodsSubject.hide()

    override fun getPeriodId(position: Int): Int {
        return periodsSubject.value?.let { periods ->
            if (periods.size > position && position >= 0) {
                periods[position].id
            } else {
                -1
            }
        } ?: -1
    }

    override fun getPeriodPosition(periodId: Int): Int {
        val periods = periodsSubject.value ?: return -1

        var index = -1
        // Linear scan that stops at the first period whose id matches; if none matches, index
        // stays -1.
        for (j in periods.indices) {
            if (periods[j].id == periodId) {
                index = j
                break
            }
        }

        return index
    }

    // One period per week, weeks 0 through MAX_PERIODS_COUNT inclusive
    private fun generatePeriods(): List<CalendarPeriod> {
        val periodData = ArrayList<CalendarPeriod>(MAX_PERIODS_COUNT)
        for (i in 0..MAX_PERIODS_COUNT) {
            val weeks = weekEndingsConverter.convert(i, true)
            val periodTitle = CalendarPeriod(weeks, i)

            periodData.add(periodTitle)
        }

        return periodData
    }

    override fun isLastPeriod(position: Int): Boolean {
        return false
    }
}
