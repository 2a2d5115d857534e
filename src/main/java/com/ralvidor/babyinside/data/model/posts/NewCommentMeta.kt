/*
 * Notification payload Gson fills for a new comment, with post and comment ids and the commenting
 * user's name and avatar.
 */
package com.ralvidor.babyinside.data.model.posts

import com.google.gson.annotations.SerializedName

class NewCommentMeta(
    @SerializedName("post_id") val postId: Int,
    @SerializedName("comment_id") val commentId: Int,
    @SerializedName("main_comment_id") val mainCommentId: Int?,
    @SerializedName("comment__user__name") val userName: String,
    @SerializedName("comment__user__avatar") val avatar: String
) : PostNotificationMeta()
