package com.ralvidor.babyinside.data.db.model

/**
 * Plain holder of one checklist row; period is counted in months when isMonth is true.
 */
class UserBabyChecklistDbStructure(
    val id: Int,
    val period: Int,
    val isMonth: Boolean,
    val category: Int
)
