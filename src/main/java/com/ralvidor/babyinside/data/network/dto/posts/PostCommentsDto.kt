/*
 * Gson-decoded page of comments with a count and next and previous values, turned into a
 * PostComments model for one post.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.posts.PostComments

class PostCommentsDto {

    @SerializedName("results")
    @Expose
    private var comments: List<PostCommentDto>? = null

    @SerializedName("count")
    @Expose
    private var count: Int? = null

    @SerializedName("next")
    @Expose
    private var next: String? = null

    @SerializedName("previous")
    @Expose
    private var previous: String? = null

    fun toModel(context: Context, postId: Int): PostComments {
        // Entries with a null user are dropped first, because toModel calls user.toModel(). A
        // missing results list gives an empty list, while count, next and previous pass through
        // unchanged and may be null.
        val comments = comments?.filter { it.user != null }?.map { it.toModel(context, postId) } ?: emptyList()
        return PostComments(count, next, previous, comments)
    }
}
