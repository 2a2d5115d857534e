/*
 * Room row for baby_sizes that toModel converts into BabySizes, using -1 for a missing period_id
 * and empty strings for missing measurements.
 */
package com.ralvidor.babyinside.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ralvidor.babyinside.data.model.baby.Gender

@Entity(tableName = "baby_sizes")
class BabySizesDbStructure(
    @PrimaryKey val id: Int,
    val period_id: Int?,
    val gender: Int?,
    val height: String?,
    val weight: String?,
    val head: String?
) {
    fun toModel() = BabySizes(
        period = period_id ?: -1,
        gender = Gender.values().let { values ->
            gender?.takeIf { it in 0..values.lastIndex }?.let { values[it] } ?: Gender.Unknown
        },
        height = height ?: "",
        weight = weight ?: "",
        head = head ?: ""
    )
}
