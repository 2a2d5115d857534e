package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationType
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationItem
import java.util.Date

/**
 * A notification of the posts; creator holds its data by type (null for the list's headers),
 * data its title and the icon's drawable.
 */
data class PostNotification(
    val id: Int,
    val date: Date,
    val type: PostNotificationType,
    val creator: PostNotificationMeta?,
    val isRead: Boolean,
    val data: Pair<CharSequence, Int>
) : PaginationItem {

    /**
     * Null until set after parsing; it only holds the date as shown.
     */
    var formattedDate: String? = null

    /**
     * The same object as creator, null for the list's headers.
     */
    val meta: PostNotificationMeta? get() = creator

    /**
     * The picture of the user whom the notification is about; system notices have none.
     */
    val avatar: String?
        get() = when (val meta = creator) {
            is FollowerMeta -> meta.avatar
            is LeftCommentMeta -> meta.avatar
            is NewCommentMeta -> meta.avatar
            is LikePostMeta -> meta.avatar
            is LikeCommentMeta -> meta.avatar
            is InviteReadPostMeta -> meta.avatar
            is PostAfterBreakMeta -> meta.avatar
            is PostCommentedForSubscribers -> meta.avatar
            is AuthorCommentedHisPost -> meta.avatar
            else -> null
        }

    /**
     * The id as text, which the paginator uses to tell items apart.
     */
    override val idField: String get() = id.toString()

    /**
     * Time in milliseconds, so a larger value is a newer notification.
     */
    override val sortField: Long get() = date.time
}
