/*
 * Groups a list of BabySkillInfo entries under one title string.
 */
package com.ralvidor.babyinside.data.model.baby

data class BabySkill(
    val title: String,
    val items: List<BabySkillInfo>
)
