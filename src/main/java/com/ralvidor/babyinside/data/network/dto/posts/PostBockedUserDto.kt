package com.ralvidor.babyinside.data.network.dto.posts

import com.ralvidor.babyinside.data.model.posts.PostBlockedUser

/**
 * One blocked-user entry: its id, a user id and the blocked user's data, converted by delegating
 * to the nested object's toModel.
 */
class PostBockedUserDto(val id: Int,
                               val user: Int,
                               val blocked: PostUserDto) {

    fun toModel(): PostBlockedUser = PostBlockedUser(id, user, blocked.toModel())
}
