/*
 * Room row for splash_affirmations. Being a data class, its equality compares id, description and
 * lang, and toModel turns null text into empty strings.
 */
package com.ralvidor.babyinside.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ralvidor.babyinside.data.model.SplashAffirmationModel

@Entity(tableName = "splash_affirmations")
data class SplashAffirmationDbStructure(
    @PrimaryKey val id: Long,
    val description: String?,
    val lang: String?
){
    fun toModel() = SplashAffirmationModel(
        id = id,
        description = description.orEmpty(),
        lang = lang.orEmpty()
    )
}
