package com.ralvidor.babyinside.data.model.posts

/**
 * A page of followers or followed users; count is the total on the server.
 */
class PostFollowerList(
    val count: Int,
    val results: List<PostFollower>
)
