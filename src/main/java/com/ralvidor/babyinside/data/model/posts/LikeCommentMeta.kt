/*
 * Notification payload Gson fills for a liked comment: post id, liking user's id, and name and
 * avatar from comment_like__user__ keys.
 */
package com.ralvidor.babyinside.data.model.posts

import com.google.gson.annotations.SerializedName

class LikeCommentMeta(
    @SerializedName("post_id") val postId: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("comment_like__user__name") val userName: String,
    @SerializedName("comment_like__user__avatar") val avatar: String,
) : PostNotificationMeta()
