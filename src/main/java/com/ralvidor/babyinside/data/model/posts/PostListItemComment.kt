/*
 * Holds a commenter's name and comment text for a post preview.
 */
package com.ralvidor.babyinside.data.model.posts

data class PostListItemComment(
    val name: String,
    val content: String
)
