package com.ralvidor.babyinside.data.model.posts

/**
 * A page of the black list; count is the total on the server.
 */
class PostBlackList(
    val count: Int,
    val results: List<PostBlockedUser>
)
