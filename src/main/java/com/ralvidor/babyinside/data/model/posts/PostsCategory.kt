package com.ralvidor.babyinside.data.model.posts

/**
 * The feed chosen above the posts list.
 */
enum class PostsCategory {
    Last, MySubscription, Favorites, Hidden
}
