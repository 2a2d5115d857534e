/*
 * Paging parameters for one post, with the comment sort order defaulting to Recent.
 */
package com.ralvidor.babyinside.data.repository.paginator.params

import com.ralvidor.babyinside.data.model.posts.CommentsSortOrder

class PostParams(
    val postId: Int,
    val order: CommentsSortOrder = CommentsSortOrder.Recent
) : IPaginatorParams
