package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.presentation.adapters.ImageModel
import java.io.Serializable
import java.util.Date

/**
 * An image of a post or comment: its address and the size the server reports (0 when unknown).
 */
data class PostItemImage(
    val id: Int,
    val image: String,
    val height: Int,
    val width: Int,
    val createdTimestamp: Date?
) : Serializable {

    /**
     * Defaults to the server's size; ImageModel takes the height before the width.
     */
    fun toImageModel(width: Int = this.width, height: Int = this.height) = ImageModel(image, height, width)
}
