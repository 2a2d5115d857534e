/*
 * Holds an integer id and an image string; equality compares both fields.
 */
package com.ralvidor.babyinside.data.model.stickers

data class Image(
    val id: Int,
    val img: String
)
