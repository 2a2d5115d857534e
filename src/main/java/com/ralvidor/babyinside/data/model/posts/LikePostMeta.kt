/*
 * Same shape as LikeCommentMeta but for a liked post, with name and avatar read from
 * post_like__user__ keys.
 */
package com.ralvidor.babyinside.data.model.posts

import com.google.gson.annotations.SerializedName

class LikePostMeta(
    @SerializedName("post_id") val postId: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("post_like__user__name") val userName: String,
    @SerializedName("post_like__user__avatar") val avatar: String,
) : PostNotificationMeta()
