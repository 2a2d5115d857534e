/*
 * A checklist entry whose isSelected is a mutable constructor property, so changing it changes
 * equals and hashCode.
 */
package com.ralvidor.babyinside.data.model.baby

import com.ralvidor.babyinside.data.model.ChecklistCategory

data class BabyChecklistItem(
    val text: String,
    val id: Int,
    val period: Int,
    val isMonth: Boolean,
    val category: ChecklistCategory,
    var isSelected: Boolean
)
