package com.ralvidor.babyinside.data.network.dto.posts

/**
 * Request body pairing a post id with a comment id.
 */
class PostCommentLikeDto(val post: Int, val comment: Int)
