package com.ralvidor.babyinside.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralvidor.babyinside.data.model.Advice

/**
 * One advice of a pregnancy week in one language; periodId is the week it belongs to.
 */
@Entity(tableName = "advices")
class AdvicesDbStructure(
    @PrimaryKey val id: Int,
    val lang: String,
    val text: String,
    @ColumnInfo(name = "period_id") val periodId: Int = 0
) {
    /**
     * Unchecked until the user's saved state says otherwise.
     */
    fun toModel() = Advice(id, text, false)
}
