/*
 * Data class holding a description with month and day, compared by value.
 */
package com.ralvidor.babyinside.data.model

data class BabyMonthInfo(
    val month: Int,
    val day: Int,
    val description: String
)
