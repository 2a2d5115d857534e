/*
 * Serializable snapshot of a post with its favorite, subscription, block and notification flags;
 * toComplain turns it into a ComplainModel.
 */
package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.data.model.user.User
import java.io.Serializable

data class PostActionsItem(
    val id: Int,
    val content: String,
    val date: String,
    val inFavorite: Boolean,
    val isIAmSubscribed: Boolean,
    val isBlocked: Boolean,
    val isCommentsNotify: Boolean,
    val isNotificationsDisable: Boolean,
    val user: User,
) : Serializable {
    /**
     * Builds a post complaint: the Int id is wrapped as Ids.Post, date is passed on unchanged as
     * formattedDate, and all the flags are dropped.
     */
    fun toComplain() = ComplainModel(
        user = user,
        id = Ids.Post(id),
        content = content,
        formattedDate = date,
        type = ComplainType.Post
    )
}
