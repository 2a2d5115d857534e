/*
 * One content block; content is nullable, and the converter substitutes an empty string for it.
 */
package com.ralvidor.babyinside.data.network.dto.article

import com.google.gson.annotations.SerializedName

data class PageContentDto(
	@field:SerializedName("type")
	val type: String,
	@field:SerializedName("content")
	val content: String? = null
)
