/*
 * Room row for my_baby_period_info, with the period_id column mapped onto periodId.
 */
package com.ralvidor.babyinside.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ralvidor.babyinside.data.model.MyBabyPeriodInfo

@Entity(tableName = "my_baby_period_info")
class MyBabyPeriodInfoDbStructure(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "period_id") val periodId: Int?,
    val lang: String?,
    val description: String?
) {

    companion object {
        val EMPTY = MyBabyPeriodInfoDbStructure(-1, -1, "", "")
    }

    /**
     * The !! operators throw NullPointerException when periodId or description is null. EMPTY has
     * neither null, so it converts to period -1 and blank text.
     */
    fun toModel() = MyBabyPeriodInfo(
        periodId = periodId!!,
        description = description!!
    )
}
