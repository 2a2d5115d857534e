/*
 * Maps each DayOfWeek constant to the matching java.util.Calendar day number.
 */
@file:JvmName("MyBabyNotificationKt")

package com.ralvidor.babyinside.data.model

import java.util.Calendar

/**
 * The when has no else, so a new DayOfWeek constant stops compilation until mapped; Calendar
 * counts from SUNDAY = 1, so Monday gives 2.
 */
val DayOfWeek.calendarDayOfWeek: Int get() = when (this) {
    DayOfWeek.Monday -> Calendar.MONDAY
    DayOfWeek.Tuesday -> Calendar.TUESDAY
    DayOfWeek.Wednesday -> Calendar.WEDNESDAY
    DayOfWeek.Thursday -> Calendar.THURSDAY
    DayOfWeek.Friday -> Calendar.FRIDAY
    DayOfWeek.Saturday -> Calendar.SATURDAY
    DayOfWeek.Sunday -> Calendar.SUNDAY
}
