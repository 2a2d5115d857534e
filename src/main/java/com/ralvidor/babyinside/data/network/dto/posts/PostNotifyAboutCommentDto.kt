/*
 * Request body that carries a post id under the key post.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import com.google.gson.annotations.SerializedName

data class PostNotifyAboutCommentDto(
    @SerializedName("post")
    val post: Int
)
