package com.ralvidor.babyinside.data.model.stickers

/**
 * A sticker category as the server lists it.
 */
data class Category(
    val id: Int,
    val name: String
)
