package com.ralvidor.babyinside.data.model.posts

import java.io.Serializable

/**
 * What a complaint is about: a post, or a comment of a post.
 */
sealed class Ids : Serializable {
    /**
     * Data classes, so two Ids are equal when their numbers are.
     */
    data class Post(val postId: Int) : Ids()
    data class Comment(val postId: Int, val commentId: Int) : Ids()
}
