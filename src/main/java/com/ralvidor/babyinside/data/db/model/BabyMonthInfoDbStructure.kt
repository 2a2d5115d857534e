/*
 * Room row for baby_month_info. toModel uses -1 for a missing month or day and an empty string for
 * a missing description.
 */
package com.ralvidor.babyinside.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ralvidor.babyinside.data.model.BabyMonthInfo

@Entity(tableName = "baby_month_info")
class BabyMonthInfoDbStructure(
    @PrimaryKey val id: Int,
    val month: Int?,
    val day: Int?,
    val lang: String?,
    val description: String?
) {

    companion object {
        /**
         * The EMPTY row maps to month -1, day -1 and blank text.
         */
        val EMPTY = BabyMonthInfoDbStructure(-1, -1, -1, "", "")
    }

    fun toModel() = BabyMonthInfo(month ?: -1, day ?: -1, description ?: "")
}
