/*
 * Daily article payload holding the day number, the language and the ordered page content blocks,
 * bound to snake_case JSON keys.
 */
package com.ralvidor.babyinside.data.network.dto.article

import com.google.gson.annotations.SerializedName

data class DailyArticleDto(
	@field:SerializedName("day")
	val day: Int,
	@field:SerializedName("language")
	val language: String,
	@field:SerializedName("page_content")
	val pageContent: List<PageContentDto>
)
