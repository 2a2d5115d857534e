/*
 * Room row for baby_checklist, turned into BabyChecklistInfo by toModel.
 */
package com.ralvidor.babyinside.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ralvidor.babyinside.data.model.BabyChecklistInfo
import com.ralvidor.babyinside.data.model.ChecklistCategory

@Entity(tableName = "baby_checklist")
class BabyChecklistDbStructure(
    @PrimaryKey val id: Int,
    val period: Int,
    val isMonth: Int?,
    val categoryId: Int?,
    val category: String?,
    val description: String?,
    val lang: String?,
) {
    /**
     * isMonth is true only for the value 1, so null and 0 both give false. first throws when no
     * ChecklistCategory has an id equal to categoryId.
     */
    fun toModel() = BabyChecklistInfo(
        period = period,
        isMonth = isMonth == 1,
        category = ChecklistCategory.values().first { it.id == categoryId },
        description = description ?: ""
    )
}
