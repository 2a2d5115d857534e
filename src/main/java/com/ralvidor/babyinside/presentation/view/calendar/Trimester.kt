/*
 * Groups a trimester's months and week rows with its own selection flag.
 */
package com.ralvidor.babyinside.presentation.view.calendar

data class Trimester(
    val order: Int,
    val months: List<Month>,
    val weeks: List<Weeks>,
    val isSelected: Boolean = false,
)
