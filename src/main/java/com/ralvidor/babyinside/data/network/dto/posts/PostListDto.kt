package com.ralvidor.babyinside.data.network.dto.posts

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.posts.PostList

/**
 * A page of posts as the server sends it: the total count, the addresses of the pages around it
 * and the posts.
 */
class PostListDto(
    @SerializedName("count") private val count: Int?,
    @SerializedName("next") private val next: String?,
    @SerializedName("previous") private val previous: String?,
    @SerializedName("results") private val results: List<PostListItemDto>?
) {

    /**
     * isFeed tells for each post whether it belongs to the feed, i.e. is not the user's own.
     */
    fun toModel(context: Context, isFeed: (PostListItemDto) -> Boolean): PostList =
        PostList(count, results?.map { it.toModel(context, isFeed(it)) })
}
