/*
 * Kind of content a ComplainModel points at: a post or a comment.
 */
package com.ralvidor.babyinside.data.model.posts

enum class ComplainType {
    Post, Comment
}
