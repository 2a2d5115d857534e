/*
 * Notification payload Gson fills from JSON: the post id plus the commenting user's name and
 * avatar.
 */
package com.ralvidor.babyinside.data.model.posts

import com.google.gson.annotations.SerializedName

class AuthorCommentedHisPost(
    @SerializedName("post_id") val postId: Int,
    @SerializedName("comment__user__name") val userName: String,
    @SerializedName("comment__user__avatar") val avatar: String,
) : PostNotificationMeta()
