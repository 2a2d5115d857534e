package com.ralvidor.babyinside.data.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ralvidor.babyinside.data.model.PeriodInfo

/**
 * Text of one pregnancy week in one language; image is the file name under period_images in the
 * assets.
 */
@Entity(tableName = "period_info")
class PeriodInfoDbStructure(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "period_id") val periodId: Int,
    val lang: String,
    val description: String,
    var image: String
) {
    /**
     * Copies the row field by field; id stays the row id and periodId the week.
     */
    fun toModel() = PeriodInfo(id, periodId, lang, description, image)
}
