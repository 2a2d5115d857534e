/*
 * Groups a list of PageContent with a day number and a language string.
 */
package com.ralvidor.babyinside.data.model.article

data class DailyArticle(
    val day: Int,
    val language: String,
    val pageContent: List<PageContent>
)
