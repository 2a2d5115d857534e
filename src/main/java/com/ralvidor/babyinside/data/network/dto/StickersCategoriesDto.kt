/*
 * Sticker categories response: the category list plus the first category's images, read from the
 * first_category_stickers key.
 */
package com.ralvidor.babyinside.data.network.dto

import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.stickers.Category
import com.ralvidor.babyinside.data.model.stickers.Image

data class StickersCategoriesDto(
	val categories: List<Category>,
	@field:SerializedName("first_category_stickers")
	val firstCategory: List<Image>
)
