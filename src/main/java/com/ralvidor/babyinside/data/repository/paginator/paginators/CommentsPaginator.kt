/*
 * Loads one page of a comment thread. init records the post id and parent comment from
 * CommentsParams, and getItems fetches that parent and a page of its replies in parallel. It
 * merges them into one list for the base paginator.
 */
package com.ralvidor.babyinside.data.repository.paginator.paginators

import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.repository.paginator.base.BasePaginator
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationList
import com.ralvidor.babyinside.data.repository.paginator.params.CommentsParams
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.posts.RepositoryComments

import io.reactivex.Single

class CommentsPaginator(private val repositoryComments: RepositoryComments) :
    BasePaginator<PostComment>() {

    /**
     * Stays -1 until init receives CommentsParams.
     */
    private var postId = -1
    /**
     * Set only by init with CommentsParams; reading parent.id in getItems before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parent: PostComment

    override fun init(params: IPaginatorParams) {
        if (params is CommentsParams) {
            postId = params.postId
            parent = params.parent
        }
    }

    /**
     * zip emits only when both requests succeed and fails if either fails. The count passed on is
     * the merged size minus one, which is just the replies in this page. For example, a parent
     * with 10 replies gives 11 items and a count of 10.
     */
    override fun getItems(offset: Int, limit: Int): Single<PaginationList<PostComment>> {
        // the parent comment goes first, followed by its replies
        return Single.zip(
            repositoryComments.getComment(postId, parent.id),
            repositoryComments.getReplyComments(postId, parent.id, limit, offset),
            { main, response -> ArrayList<PostComment>().apply { add(0, main); addAll(response.comments) } }
        )
            .map { PaginationList(it.size-1, it) }
    }
}
