/*
 * Notification payload Gson fills for a left comment: post and comment ids plus the commenting
 * user's avatar and name.
 */
package com.ralvidor.babyinside.data.model.posts

import com.google.gson.annotations.SerializedName

class LeftCommentMeta(
    @SerializedName("post_id") val postId: Int,
    @SerializedName("comment_id") val commentId: Int,
    @SerializedName("comment__user__avatar") val avatar: String,
    @SerializedName("comment__user__name") val userName: String,
) : PostNotificationMeta()
