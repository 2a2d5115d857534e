package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.data.repository.paginator.base.PaginationItem

/**
 * An item of a post's screen: the post, its comments, the comments label and the ad. Kotlin, so
 * that the models may implement the ids as properties; the ones compared in lists implement
 * value-based equality.
 */
interface PostContent : PaginationItem {
    /**
     * PostComment returns the same value for id and contentId.
     */
    val id: Int

    val contentId: Int
}
