/*
 * Maps a Gson-decoded server comment to a PostComment model, with its replies kept one level deep.
 * toModel converts the comment itself and hands each child to toModelWithoutChildren, which drops
 * any deeper children, so the result has at most two levels. Both paths replace missing optional
 * fields with false, zero or empty defaults and parse the server timestamp. Each then sets a
 * formatted date and the caller's post id on the new model.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import android.content.Context
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.network.dto.user.UserDto
import com.ralvidor.babyinside.platform.DateUtil

/**
 * Gson may build objects without calling this constructor, so fields typed non-null, such as user,
 * can still be null at runtime.
 */
class PostCommentDto(
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("user") @Expose val user: UserDto,
    @SerializedName("comment") @Expose private val commentId: Int? = null,
    @SerializedName("main_comment") private val mainComment: Int? = null,
    @SerializedName("content") @Expose private val content: String,
    @SerializedName("created_timestamp") private val createdTimestamp: String,
    @SerializedName("liked") private val isLiked: Boolean? = null,
    @SerializedName("number_of_likes") private val likedCount: Int? = null,
    @SerializedName("content_shock") private val contentIsShocked: Boolean? = null,
    @SerializedName("images") private val images: List<PostItemImageDto>? = null,
    @SerializedName("child_comments") private val childComments: List<PostCommentDto>? = null,
    @SerializedName("number_of_child_comments") private val childCommentsCount: Int? = null,
    @SerializedName("user_is_blocked") private val isBlocked: Boolean? = null,
    @SerializedName("is_my_follower") private val isMyFollower: Boolean? = null,
    @SerializedName("i_am_follower") private val isIAmFollower: Boolean? = null,
    @SerializedName("answered_to") private val answeredToUserName: String? = null
) {

    fun toModel(context: Context, postId: Int): PostComment {
        // A missing child list becomes an empty list, and each child is converted without its own
        // children.
        val childComments = childComments?.map { it.toModelWithoutChildren(context, postId) } ?: emptyList()
        // The parent id is mainComment when present, else commentId; for example, mainComment null
        // and commentId 7 gives 7. childCommentsCount comes from the server field, not from the
        // size of childComments, so it can exceed the number of loaded replies. If parseServerDate
        // returns null, the !! throws.
        return PostComment(
            id, user.toModel(), mainComment ?: commentId, content,
            likedCount ?: 0,
            isLiked ?: false,
            images?.map { it.toModel() } ?: emptyList(),
            childComments,
            childCommentsCount ?: 0,
            DateUtil.parseServerDate(createdTimestamp)!!, contentIsShocked ?: false, isBlocked
                ?: false,
            isMyFollower ?: false, isIAmFollower ?: false, answeredToUserName
        ).also {
            // Both properties are set after construction, the date from the parsed timestamp and
            // postId from the caller.
            it.formattedDate = DateUtil.getPostDate(context, it.createdTimestamp)
            it.postId = postId
        }
    }

    /**
     * Same mapping as toModel, but with an empty child list and a child count of zero, so replies
     * never nest further.
     */
    private fun toModelWithoutChildren(context: Context, postId: Int): PostComment {
        return PostComment(
            id,
            user.toModel(),
            mainComment ?: commentId,
            content,
            likedCount ?: 0,
            isLiked ?: false,
            images?.map { it.toModel() } ?: emptyList(),
            emptyList(),
            0,
            DateUtil.parseServerDate(createdTimestamp)!!,
            contentIsShocked ?: false,
            isBlocked ?: false,
            isMyFollower ?: false,
            isIAmFollower ?: false,
            answeredToUserName
        ).also {
            it.formattedDate = DateUtil.getPostDate(context, it.createdTimestamp)
            // Replies get the postId passed to the top-level call, so they share their parent's
            // post id.
            it.postId = postId
        }
    }
}
