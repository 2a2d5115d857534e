package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.data.model.user.User
import java.util.Date

/**
 * The row above the feed that asks a user near her due date to update her status.
 */
class PostsListItemHeader(user: User) : PostListItem(
    id = ROW_ID, language = "", content = "", images = emptyList(), user = user,
    createdTimestamp = Date(0), numberOfComments = 0, inFavorite = false, isFeed = false,
    isShocked = false, isLiked = false, likesCount = 0, isBlocked = false, isMyFollower = false,
    isIAmFollower = false, isUserNotifyAboutComment = false, isNotificationsDisabled = false,
    comments = emptyList()
) {
    companion object {
        /**
         * -1, the first of the negative synthetic row ids; the others run -2 to -5.
         */
        const val ROW_ID = -1
    }
}
