/*
 * Sticker list response; Gson fills the unannotated images field by its name.
 */
package com.ralvidor.babyinside.data.network.dto

import com.ralvidor.babyinside.data.model.stickers.Image

data class StickersDto(
	val images: List<Image>
)
