/*
 * Room row for baby_skills. toModel replaces a null period with -1 and null text fields with empty
 * strings, and leaves lang out.
 */
package com.ralvidor.babyinside.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "baby_skills")
class BabySkillDbStructure(
    @PrimaryKey val id: Int,
    val period: Int?,
    val category: String?,
    val title: String?,
    val description: String?,
    val lang: String?
) {
    fun toModel() = BabySkillInfo(
        period = period ?: -1,
        category = category ?: "",
        title = title ?: "",
        description = description ?: ""
    )
}
