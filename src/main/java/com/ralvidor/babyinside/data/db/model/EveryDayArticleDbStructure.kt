/*
 * Room row for every_day_articles. toModel keeps id and day and turns null title, description and
 * lang into empty strings for EveryDayArticle.
 */
package com.ralvidor.babyinside.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.ralvidor.babyinside.data.model.EveryDayArticle

@Entity(tableName = "every_day_articles")
class EveryDayArticleDbStructure(
    @PrimaryKey val id: Long,
    val day: Int,
    val title: String?,
    val description: String?,
    val lang: String?,
) {

    fun toModel() = EveryDayArticle(
        id = id,
        day = day,
        title = title ?: "",
        description = description ?: "",
        lang = lang ?: ""
    )
}
