/*
 * Feed entry carrying birth-date text and two day counts, with fixed id 9924.
 */
package com.ralvidor.babyinside.data.model.baby

data class BabyAge(
    val daysToOneYear: Int,
    val dataBirth: String,
    val toBirthDayDays: Int
) : BabyFeed {
    /**
     * Declared in the body, so the generated equals and hashCode ignore it.
     */
    override val id = 9924
}
