/*
 * Gson record whose JSON keys are fixed by SerializedName, so renaming a property keeps the wire
 * names. Only title is declared nullable.
 */
package com.ralvidor.babyinside.data.db.model

import com.google.gson.annotations.SerializedName

data class DailyArticleShortDto(
    @SerializedName("id") val id: Long,
    @SerializedName("day") val day: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("language") val language: String,
    @SerializedName("short_description") val shortDescription: String,
)
