/*
 * Notification payload Gson fills from JSON with a post id and the post user's name and avatar.
 */
package com.ralvidor.babyinside.data.model.posts

import com.google.gson.annotations.SerializedName

class PostAfterBreakMeta(
    @SerializedName("post_id") val postId: Int,
    @SerializedName("post_user__name") val userName: String,
    @SerializedName("post_user_avatar") val avatar: String,
) : PostNotificationMeta()
