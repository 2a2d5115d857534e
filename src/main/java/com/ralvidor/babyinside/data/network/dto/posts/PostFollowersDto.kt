/*
 * Maps one follower relation from the server into a PostFollower model. Both the user and follower
 * sides may be absent, and the relation flags stay nullable.
 */
package com.ralvidor.babyinside.data.network.dto.posts

import com.google.gson.annotations.SerializedName
import com.ralvidor.babyinside.data.model.posts.PostFollower

class PostFollowersDto(val id: Int,
    val user: PostUserDto?,
    @SerializedName("is_my_follower") val isMyFollower: Boolean?,
    val follower: PostUserDto?,
    @SerializedName("i_am_follower") val iAmFollower: Boolean?
) {
    /**
     * A null user or follower DTO stays null in the model instead of failing, and isSelfUser comes
     * from the caller rather than the JSON.
     */
    fun toModel(isSelfUser: Boolean): PostFollower =
        PostFollower(
            id = id,
            user = user?.toModel(),
            follower = follower?.toModel(),
            iAmFollower = iAmFollower,
            isMyFollower = isMyFollower,
            isSelfUser = isSelfUser
        )
}
