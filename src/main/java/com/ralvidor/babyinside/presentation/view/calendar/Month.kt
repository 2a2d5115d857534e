/*
 * Holds one month's order number and whether it is selected.
 */
package com.ralvidor.babyinside.presentation.view.calendar

data class Month(
    val order: Int,
    val isSelected: Boolean = false
)
