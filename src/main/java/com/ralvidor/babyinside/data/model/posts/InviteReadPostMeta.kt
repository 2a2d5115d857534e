/*
 * Notification payload Gson fills from JSON with a post id plus a user's name and avatar.
 */
package com.ralvidor.babyinside.data.model.posts

import com.google.gson.annotations.SerializedName

class InviteReadPostMeta(
    @SerializedName("post_id") val postId: Int,
    @SerializedName("user__name") val userName: String,
    @SerializedName("user__avatar") val avatar: String,
) : PostNotificationMeta()
