/*
 * Groups a skill's icon value, title and list of description lines.
 */
package com.ralvidor.babyinside.data.model.baby

data class BabySkillInfo(
    val icon: Int, val title: String, val descriptions: List<String>
)
