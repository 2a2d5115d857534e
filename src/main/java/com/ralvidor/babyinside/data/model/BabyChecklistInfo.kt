/*
 * Plain holder pairing a period and isMonth flag with category and text.
 */
package com.ralvidor.babyinside.data.model

class BabyChecklistInfo(
    val period: Int,
    val isMonth: Boolean,
    val category: ChecklistCategory,
    val description: String
)
