/*
 * Holds one row of weeks and counts it full at exactly five entries.
 */
package com.ralvidor.babyinside.presentation.view.calendar

data class Weeks(
    val weeks: List<Week>,
) {
    val isFull: Boolean
        get() = weeks.size == 5
}
