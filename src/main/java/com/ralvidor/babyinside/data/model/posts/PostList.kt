package com.ralvidor.babyinside.data.model.posts

/**
 * A page of posts; count is the total on the server.
 */
class PostList(
    val count: Int?,
    val results: List<PostListItem>?
)
