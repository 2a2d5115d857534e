/*
 * Declares a paginator of post content that can also load more replies for a given main comment.
 */
package com.ralvidor.babyinside.data.repository.paginator.paginators

import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.model.posts.PostContent
import com.ralvidor.babyinside.data.repository.paginator.base.BasePaginator

abstract class PostPaginator: BasePaginator<PostContent>() {
    abstract fun loadMoreReply(mainComment: PostComment)
}
