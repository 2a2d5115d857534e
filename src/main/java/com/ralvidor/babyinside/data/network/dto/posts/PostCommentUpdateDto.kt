package com.ralvidor.babyinside.data.network.dto.posts

import com.google.gson.annotations.SerializedName

/**
 * content keeps its Kotlin field name as JSON key; isShocked maps to content_shock.
 */
data class PostCommentUpdateDto(
    private val content: String,
    @SerializedName("content_shock") private val isShocked: Boolean?
)
