/*
 * Room row for baby_period_info, mapped to BabyPeriodInfo with a null description becoming an
 * empty string.
 */
package com.ralvidor.babyinside.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "baby_period_info")
class BabyPeriodInfoDbStructure(
    @PrimaryKey val id: Int,
    val period: Int,
    val description: String?,
    val lang: String?
) {
    fun toModel() = BabyPeriodInfo(period, description ?: "")
}
