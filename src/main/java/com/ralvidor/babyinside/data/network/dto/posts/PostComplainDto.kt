/*
 * Request body serialized by Gson when reporting a post, with an optional comment id narrowing the
 * report.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import com.google.gson.annotations.SerializedName

class PostComplainDto(
    @SerializedName("post") private val postId: Int,
    @SerializedName("comment") private val commentId: Int? = null,
    @SerializedName("content") private val content: String
)
