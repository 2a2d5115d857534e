/*
 * Gson request body for posting a comment: optional comment and main_comment ids, the text, an
 * optional user and the shock flag.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.network.dto.user.UserDto

/**
 * comment defaults to null so callers can omit it, and Gson leaves null fields out of its output
 * by default.
 */
data class PostCommentCreateDto(
    @SerializedName("comment") private val comment: Int? = null,
    @SerializedName("main_comment") private val mainComment: Int?,
    @SerializedName("content") private val content: String,
    @SerializedName("user") private val user: UserDto?,
    @SerializedName("content_shock") private val isShockedContent: Boolean,
)
