package com.ralvidor.babyinside.data.repository.calendar

import com.ralvidor.babyinside.data.model.CalendarPeriod
import io.reactivex.Observable

interface RepositoryCalendarPeriods {
    val periods: Observable<List<CalendarPeriod>>

    val weekInfoPeriods: Observable<List<CalendarPeriod>>

    /**
     * Updates the period data.
     */
    fun updatePeriods()

    /**
     * Returns the position of the period with the passed identifier.
     *
     * @param periodId identifier of the period of calendar.
     * @return position index of the item List whose value  equal periodId
     */
    fun getPeriodPosition(periodId: Int): Int

    /**
     * Returns the period identifier by its position.
     *
     * @param position position index of the item List
     * @return identifier of the period of calendar
     */
    fun getPeriodId(position: Int): Int

    /**
     * Position is the index into the periods list, the same one used by getPeriodId.
     */
    fun isLastPeriod(position: Int): Boolean

    companion object {

        /**
         * 280 days, which is 40 weeks of 7 days.
         */
        const val MAX_DAYS_COUNT = 280

        const val MAX_DAY_COUNT = 6

        const val MAX_MONTHS_COUNT = 9

        const val MAX_TRIMESTER_COUNT = 3

        /**
         * Upper bound on the number of calendar periods, so valid positions run from 0 to 38.
         */
        const val MAX_PERIODS_COUNT: Int = 39
    }
}
