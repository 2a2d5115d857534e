/*
 * Models a post as shown in a paginated list, with its author, images, preview comments and viewer
 * flags, several of which are mutable vars updated in place. sortField and idField feed
 * pagination, formattedDate is set after construction, and toActionsItem passes a subset of fields
 * to PostActionsItem.
 */
package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationItem
import java.io.Serializable
import java.util.Date

open class PostListItem(
    val id: Int,
    val language: String,
    val content: String,
    val images: List<PostItemImage>,
    val user: User,
    val createdTimestamp: Date,
    val numberOfComments: Int,
    var inFavorite: Boolean,
    val isFeed: Boolean,
    val isShocked: Boolean,
    var isLiked: Boolean,
    var likesCount: Int,
    val isBlocked: Boolean,
    val isMyFollower: Boolean,
    var isIAmFollower: Boolean,
    val isUserNotifyAboutComment: Boolean,
    var isNotificationsDisabled: Boolean,
    val comments: List<PostListItemComment>
) : PaginationItem, Serializable {
    /**
     * Negating creation time reverses order: posts at 1000 and 2000 ms give -1000 and -2000, so an
     * ascending sort puts the newer one first.
     */
    override val sortField get() = createdTimestamp.time.times(-1)
    override val idField get() = id.toString()

    /**
     * Null until assigned; toActionsItem then passes an empty string.
     */
    var formattedDate: String? = null
    fun toActionsItem() = PostActionsItem(
        id, content, formattedDate.orEmpty(), inFavorite, isIAmFollower,
        isBlocked, isUserNotifyAboutComment, isNotificationsDisabled, user
    )

    /**
     * Includes the mutable inFavorite, isLiked and likesCount, so changing them changes equality
     * and the hash; language, createdTimestamp, isIAmFollower, the notification flags and
     * formattedDate are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PostListItem

        if (id != other.id) return false
        if (content != other.content) return false
        if (images != other.images) return false
        if (user != other.user) return false
        if (numberOfComments != other.numberOfComments) return false
        if (inFavorite != other.inFavorite) return false
        if (isFeed != other.isFeed) return false
        if (isShocked != other.isShocked) return false
        if (isLiked != other.isLiked) return false
        if (likesCount != other.likesCount) return false
        if (isBlocked != other.isBlocked) return false
        if (isMyFollower != other.isMyFollower) return false
        if (comments != other.comments) return false

        return true
    }

    /**
     * Mixes the same fields as equals, multiplying by 31 before adding each next one.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + content.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + numberOfComments
        result = 31 * result + inFavorite.hashCode()
        result = 31 * result + isFeed.hashCode()
        result = 31 * result + isShocked.hashCode()
        result = 31 * result + isLiked.hashCode()
        result = 31 * result + likesCount
        result = 31 * result + isBlocked.hashCode()
        result = 31 * result + isMyFollower.hashCode()
        result = 31 * result + comments.hashCode()
        return result
    }
}
