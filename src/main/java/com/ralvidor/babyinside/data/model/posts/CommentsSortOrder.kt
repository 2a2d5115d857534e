package com.ralvidor.babyinside.data.model.posts

/**
 * The order of a post's comments: Recent puts the newest last, First puts it first.
 */
enum class CommentsSortOrder {
    Recent, First
}
