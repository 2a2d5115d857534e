package com.ralvidor.babyinside.data.model

import java.io.Serializable

/**
 * An image sticker picked in the sticker sheet: its id, the image address and the category name.
 */
data class StickerImageModel(
    val id: Int,
    val url: String,
    val category: String
) : Serializable
