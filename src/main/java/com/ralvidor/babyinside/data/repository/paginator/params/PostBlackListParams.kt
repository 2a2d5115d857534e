/*
 * Paging parameters for the post blacklist, with an optional search query.
 */
package com.ralvidor.babyinside.data.repository.paginator.params

class PostBlackListParams(
    val query: String? = null
) : IPaginatorParams
