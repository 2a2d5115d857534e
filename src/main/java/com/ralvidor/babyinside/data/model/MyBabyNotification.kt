/*
 * Holds a notification schedule: an on/off flag, a set of weekdays, and a time of day.
 */
package com.ralvidor.babyinside.data.model

data class MyBabyNotification(
    val enable: Boolean,
    val days: Set<DayOfWeek>,
    val hours: Int,
    val minutes: Int
) {
    companion object {
        /**
         * Enabled on every DayOfWeek value at 10:00.
         */
        val DEFAULT = MyBabyNotification(
            enable = true,
            days = DayOfWeek.values().toSet(),
            hours = 10,
            minutes = 0
        )
    }
}
