package com.ralvidor.babyinside.data.repository.paginator.params

/**
 * The text searched for in the posts.
 */
class PostsSearchParams(
    val query: String
) : IPaginatorParams
