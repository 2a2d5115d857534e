/*
 * Holds an image URL with a height and width that default to 0.
 */
package com.ralvidor.babyinside.presentation.adapters

data class ImageModel(
    val url: String,
    val height: Int = 0,
    val width: Int = 0,
)
