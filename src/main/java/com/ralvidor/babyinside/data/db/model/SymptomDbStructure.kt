/*
 * Room row for the symptoms table whose nullable text columns are turned into a SymptomModel by
 * toModel, with each null becoming an empty string.
 */
package com.ralvidor.babyinside.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ralvidor.babyinside.data.model.SymptomModel

@Entity(tableName = "symptoms")
data class SymptomDbStructure(
    @PrimaryKey val id: Long,
    val title: String?,
    val description: String?,
    val lang: String?
) {
    fun toModel() = SymptomModel(
        id = id,
        title = title.orEmpty(),
        description = description.orEmpty(),
        lang = lang.orEmpty()
    )
}
