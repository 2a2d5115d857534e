package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.data.model.user.User
import java.util.Date

/**
 * The head of a profile above its posts: the user and the numbers of her posts, followers and
 * followed users.
 */
class PostProfileHeader(
    user: User,
    val postsCount: Int,
    val subscribersCount: Int,
    val mySubscribersCount: Int
) : PostListItem(
    id = ROW_ID, language = "", content = "", images = emptyList(), user = user,
    createdTimestamp = Date(0), numberOfComments = 0, inFavorite = false, isFeed = false,
    isShocked = false, isLiked = false, likesCount = 0, isBlocked = false, isMyFollower = false,
    isIAmFollower = false, isUserNotifyAboutComment = false, isNotificationsDisabled = false,
    comments = emptyList()
) {
    companion object {
        /**
         * Each synthetic row has its own negative id: -1 status header, -2 blocked, -3 sign-in, -4
         * profile head, -5 profile label.
         */
        const val ROW_ID = -4
    }
}
