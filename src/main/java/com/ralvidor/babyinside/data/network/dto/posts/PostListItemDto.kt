/*
 * Gson fills this compact post representation used in lists. toModel converts it into a
 * PostListItem. It includes preview comments and the embedded image DTOs, swaps absent optional
 * values for fixed texts or false, and formats the creation date through a Context.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.PostListItemComment
import com.ralvidor.babyinside.platform.DateUtil

class PostListItemDto(
    @SerializedName("id") private val id: Int,
    @SerializedName("language") private val language: String,
    @SerializedName("content") private val content: String?,
    @SerializedName("status") private val status: Int,
    @SerializedName("images") private val images: List<PostItemImageDto>?,
    @SerializedName("number_of_comments") private val numberOfComments: Int,
    @SerializedName("in_favorites") private val inFavorite: Boolean,
    @SerializedName("created_timestamp") private val createdTimestamp: String,
    @SerializedName("liked") private val isLiked: Boolean,
    @SerializedName("number_of_likes") private val numberOfLikes: Int,
    @SerializedName("content_shock") private val contentIsShocked: Boolean,
    @SerializedName("comments") private val comments: List<PostListItemCommentDto>? = null,
    @SerializedName("user") private val user: PostUserDto? = null,
    @SerializedName("user_is_blocked") private val isBlocked: Boolean? = null,
    @SerializedName("is_my_follower") private val isMyFollower: Boolean? = null,
    @SerializedName("i_am_follower") private val isIAmFollower: Boolean? = null,
    @SerializedName("notify_about_comment") private val isUserNotifyAboutComment: Boolean? = null,
    @SerializedName("notifications_disabled") private val isNotificationsDisabled: Boolean? = null,
) {

    /**
     * Gives callers the raw user DTO without going through toModel, so a null user can be checked
     * before mapping.
     */
    fun getUser(): PostUserDto? = user

    /**
     * Throws NullPointerException if user is null or createdTimestamp cannot be parsed. A null
     * content becomes a fixed literal string, and null images or comments become empty lists.
     */
    fun toModel(context: Context, isFeed: Boolean): PostListItem {
        val result = PostListItem(
            id = id,
            language = language,
            content = content
                ?: "Нет контента, надо исправить! Олег почини",
            images = images?.map { it.toModel() } ?: listOf(),
            user = user!!.toModel(),
            createdTimestamp = DateUtil.parseServerDate(createdTimestamp)!!,
            numberOfComments = numberOfComments,
            inFavorite = inFavorite,
            isFeed = isFeed,
            isShocked = contentIsShocked,
            isLiked = isLiked,
            likesCount = numberOfLikes,
            isBlocked = isBlocked ?: false,
            isMyFollower = isMyFollower ?: false,
            isIAmFollower = isIAmFollower ?: false,
            isUserNotifyAboutComment = isUserNotifyAboutComment ?: false,
            isNotificationsDisabled = isNotificationsDisabled ?: false,
            comments = comments?.map { PostListItemComment(it.userName ?: "Нет имени", it.content) }
                ?: listOf()
        )
        // This is set after construction because the display date is derived from the parsed
        // timestamp already stored on the result.
        result.formattedDate =
            DateUtil.getPostDate(context, result.createdTimestamp)
        return result
    }
}
