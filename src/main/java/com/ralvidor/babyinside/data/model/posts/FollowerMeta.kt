/*
 * Notification payload Gson fills for a new follower: the follower's id, name and avatar, from
 * follower__ keys.
 */
package com.ralvidor.babyinside.data.model.posts

import com.google.gson.annotations.SerializedName

class FollowerMeta(
    @SerializedName("follower_id") val followerId: Int,
    @SerializedName("follower__name") val userName: String,
    @SerializedName("follower__avatar") val avatar: String
) : PostNotificationMeta()
