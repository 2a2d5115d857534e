/*
 * Holds one week's order number and whether it is selected.
 */
package com.ralvidor.babyinside.presentation.view.calendar

data class Week(
    val order: Int,
    val isSelected: Boolean = false
)
