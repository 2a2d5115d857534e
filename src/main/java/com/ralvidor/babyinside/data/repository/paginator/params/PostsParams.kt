/*
 * Post-feed paging parameters: callers must pass userId and three flags, though each may be null,
 * while five further filters default to null.
 */
package com.ralvidor.babyinside.data.repository.paginator.params

class PostsParams(
    val userId: Int?,
    val isFavorites: Boolean?,
    val onlyFollowers: Boolean?,
    val onlyHidden: Boolean?,
    val currentWeek: Boolean? = null,
    val samePeriod: Boolean? = null,
    val trimester: Int? = null,
    val children: Boolean? = null,
    val popular: Boolean? = null
) : IPaginatorParams
