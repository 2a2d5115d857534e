/*
 * Only isSelected is mutable; data-class equality also compares isSelected.
 */
package com.ralvidor.babyinside.data.model

data class CalendarTabItem(
    val week: Int,
    val title: String,
    val isCurrent: Boolean,
    var isSelected: Boolean
)
