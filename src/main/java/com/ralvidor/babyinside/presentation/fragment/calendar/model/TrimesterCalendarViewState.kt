/*
 * Holds the pregnancy progress counts and formatted dates for a trimester calendar screen; it has
 * no logic, so the caller fills every value.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar.model

data class TrimesterCalendarViewState(
    val currentDay: Int,
    val daysLeft: Int,
    val fullPeriod: Int,
    val currentObstetricWeek: Int,
    val currentObstetricDaysCount: Int,
    val formattedChildbirthDate: String,
    val screeningDates: List<Pair<String, String>>,
    val currentTrimester: Int,
    val currentMonth: Int,
    val currentWeek: Int
)
