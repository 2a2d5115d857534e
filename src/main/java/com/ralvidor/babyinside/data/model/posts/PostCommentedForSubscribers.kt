/*
 * Notification payload Gson fills for a post comment sent to subscribers: post id plus the
 * commenting user's name and avatar.
 */
package com.ralvidor.babyinside.data.model.posts

import com.google.gson.annotations.SerializedName

class PostCommentedForSubscribers(
    @SerializedName("post_id") val postId: Int,
    @SerializedName("comment__user__name") val userName: String,
    @SerializedName("comment__user__avatar") val avatar: String,
) : PostNotificationMeta()
