package com.ralvidor.babyinside.data.model.posts

/**
 * A page of comments; count is the total on the server, next the address of the next page
 * (null on the last one).
 */
class PostComments(
    count: Int?,
    val next: String?,
    val previous: String?,
    val comments: List<PostComment>
) {
    /**
     * A count missing from the server's answer reads as 0.
     */
    val count: Int = count ?: 0
}
