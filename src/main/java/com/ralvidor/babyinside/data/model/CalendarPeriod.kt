package com.ralvidor.babyinside.data.model

/**
 * One tab of the pregnancy calendar: the week title shown and the period (week) id it stands for.
 */
class CalendarPeriod(
    val title: String,
    val id: Int
) {
    /**
     * A Long, like PeriodInfo.id, not an Int like id above.
     */
    companion object {
        /**
         * Row id of the made-up "coming soon" period shown after the last one; no stored row has
         * it.
         */
        const val NEXT_PERIOD_ID = -1L
    }
}
