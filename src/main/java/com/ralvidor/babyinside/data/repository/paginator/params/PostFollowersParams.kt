/*
 * Paging parameters for follower lists; every field is optional and defaults to null.
 */
package com.ralvidor.babyinside.data.repository.paginator.params

class PostFollowersParams(
    val userId: Int? = null,
    val followerId: Int? = null,
    val query: String? = null
) : IPaginatorParams
