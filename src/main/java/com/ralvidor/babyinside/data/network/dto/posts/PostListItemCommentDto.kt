/*
 * One preview comment on a list item. A null userName is replaced with a fixed text when
 * PostListItemDto maps it.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import com.google.gson.annotations.SerializedName

class PostListItemCommentDto(
    @SerializedName("user_name") val userName: String?,
    @SerializedName("content") val content: String
)
