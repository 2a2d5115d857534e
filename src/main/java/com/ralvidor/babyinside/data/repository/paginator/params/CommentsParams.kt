/*
 * Paging parameters that name a post id and a parent comment.
 */
package com.ralvidor.babyinside.data.repository.paginator.params

import com.ralvidor.babyinside.data.model.posts.PostComment

class CommentsParams(
    val postId: Int,
    val parent: PostComment
) : IPaginatorParams
