package com.ralvidor.babyinside.data.db.model

import com.ralvidor.babyinside.data.model.EveryDayArticle

class EveryDayArticleDbStructure(
    val id: Long,
    val day: Int,
    val title: String?,
    val description: String?,
    val lang: String?,
) {

    /**
     * Null text fields become empty strings; id and day are passed through unchanged.
     */
    fun toModel() = EveryDayArticle(
        id = id,
        day = day,
        title = title ?: "",
        description = description ?: "",
        lang = lang ?: ""
    )
}
