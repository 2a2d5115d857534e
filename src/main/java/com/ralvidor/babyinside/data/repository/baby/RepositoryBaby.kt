/*
 * Read-only view of the baby's birth data and age figures.
 */
package com.ralvidor.babyinside.data.repository.baby

import com.ralvidor.babyinside.data.model.baby.Gender

interface RepositoryBaby {
    val birthDay: Long
    val gender: Gender
    val readableBirthDay: String
    val daysToBirth: Int
    val daysInYear: Int
    val currentDays: Int
    val currentDay: Int
    val currentWeek: Int
    val currentMonths: Int
    val birthMonthAndWeek: String
    val name: String

    /**
     * Bounds for the age values. The implementation caps the month count at 11 (MAX_MONTH) and
     * returns a day of 30 (MAX_DAY) once more than 11 months have passed.
     */
    companion object {
        const val MIN_DAY = 0
        const val MAX_DAY = 30
        const val MIN_MONTH = 0
        const val MAX_MONTH = 11
        const val MAX_DAYS = 360
        const val MIN_DAY_IN_WEEK = 0
        const val MAX_DAY_IN_WEEK = 6
    }
}
