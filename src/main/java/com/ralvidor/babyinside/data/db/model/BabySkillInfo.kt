/*
 * Non-null skill record produced by BabySkillDbStructure.toModel.
 */
package com.ralvidor.babyinside.data.db.model

class BabySkillInfo(
    val period: Int,
    val category: String,
    val title: String,
    val description: String,
)
