/*
 * Models one post with its author, text, images and the viewer's flags, and can build an updated
 * copy after a user action. The secondary constructor copies an existing item, replacing only the
 * flags passed in and adjusting the like count, then carries over formattedDate, which is not a
 * constructor parameter. Identity and ordering for PostContent come from postId and creation time,
 * and toActionsItem hands a subset of fields to PostActionsItem.
 */
package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.data.model.user.User
import java.io.Serializable
import java.util.Date

class PostItem(
    var postId: Int,
    val user: User,
    val language: String,
    val createdTimestamp: Date,
    val updatedTimestamp: Date,
    val content: String,
    val images: List<PostItemImage>,
    val inFavorite: Boolean,
    val isLiked: Boolean,
    val isShocked: Boolean,
    val isFeed: Boolean,
    val likedCount: Int,
    val isBlocked: Boolean,
    val isMyFollower: Boolean,
    val isIAmFollower: Boolean,
    val isCommentsNotify: Boolean,
    val isNotificationsDisable: Boolean
) : PostContent, Serializable {

    /**
     * Null arguments keep the old value; a non-null isLiked changes likedCount by one whatever
     * other.isLiked was, so likedCount 5 with isLiked = false gives 4.
     */
    constructor(
        other: PostItem,
        inFavorite: Boolean? = null,
        isLiked: Boolean? = null,
        isIAmFollower: Boolean? = null,
        isCommentsNotify: Boolean? = null,
        isNotificationsDisable: Boolean? = null
    ) : this(
        other.postId,
        other.user,
        other.language,
        other.createdTimestamp,
        other.updatedTimestamp,
        other.content,
        other.images,
        inFavorite ?: other.inFavorite,
        isLiked ?: other.isLiked,
        other.isShocked,
        other.isFeed,
        // A given like state moves the counter up or down by one
        if (isLiked == null) other.likedCount else if (isLiked) other.likedCount + 1 else other.likedCount - 1,
        other.isBlocked,
        other.isMyFollower,
        isIAmFollower ?: other.isIAmFollower,
        isCommentsNotify ?: other.isCommentsNotify,
        isNotificationsDisable ?: other.isNotificationsDisable
    ) {
        // Without this copy the new item would start with formattedDate null and toActionsItem
        // would pass an empty string.
        this.formattedDate = other.formattedDate
    }

    var formattedDate: String? = null

    override val id get() = postId
    /**
     * contentId is postId shifted by 1395, so postId 10 gives contentId 1405 and idField "1405".
     */
    override val contentId get() = postId + 1395
    /**
     * Milliseconds since the epoch, so older posts get smaller values.
     */
    override val sortField get() = createdTimestamp.time
    override val idField get() = contentId.toString()

    /**
     * Images are ordered by their own creation time before their image values are taken.
     */
    val imagesUrls get() = images.sortedBy { it.createdTimestamp }.map { it.image }
    fun inFavorite() = inFavorite
    fun toActionsItem() = PostActionsItem(
        postId, content, formattedDate.orEmpty(), inFavorite, isIAmFollower, isBlocked,
        isCommentsNotify, isNotificationsDisable, user
    )

    /**
     * Only the fields checked below take part, so items differing just in language,
     * updatedTimestamp, isFeed, follower or notification flags, or formattedDate count as equal;
     * hashCode uses the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PostItem

        if (postId != other.postId) return false
        if (user != other.user) return false
        if (createdTimestamp != other.createdTimestamp) return false
        if (content != other.content) return false
        if (images != other.images) return false
        if (inFavorite != other.inFavorite) return false
        if (isLiked != other.isLiked) return false
        if (isShocked != other.isShocked) return false
        if (likedCount != other.likedCount) return false
        if (isBlocked != other.isBlocked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = postId
        result = 31 * result + user.hashCode()
        result = 31 * result + createdTimestamp.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + inFavorite.hashCode()
        result = 31 * result + isLiked.hashCode()
        result = 31 * result + isShocked.hashCode()
        result = 31 * result + likedCount
        result = 31 * result + isBlocked.hashCode()
        return result
    }
}
