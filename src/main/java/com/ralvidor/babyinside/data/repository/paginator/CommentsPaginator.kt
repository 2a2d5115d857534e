/*
 * Loads a parent comment with pages of its replies, 16 per page. loadInitial and loadRange zip the
 * parent with a block of replies, put the parent first, and record pagesCount from the reply
 * total. loadNextPage fetches replies only. It advances currentPage and uses removeLoadingEnable
 * to reject overlapping calls. init must supply CommentsParams before any load. destroy resets the
 * page and the flag but keeps pagesCount, postId and parent.
 */
package com.ralvidor.babyinside.data.repository.paginator

import com.ralvidor.babyinside.data.exception.RemoteLoadAlreadyStartException
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.model.posts.PostComments
import com.ralvidor.babyinside.data.repository.paginator.params.CommentsParams
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlin.math.ceil

class CommentsPaginator(

    private val repositoryComments: IRepositoryComments

) : IPaginator<PostComment> {

    private var currentPage = 0
    private var pagesCount = 0
    private var removeLoadingEnable = false

    /**
     * Set only by init with CommentsParams. Every load reads parent.id, so loading first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parent: PostComment
    private var postId: Int = -1

    override fun init(params: IPaginatorParams) {
        if (params is CommentsParams) {
            postId = params.postId
            parent = params.parent
        }
    }

    override fun loadInitial(): Single<List<PostComment>> {
        return loadItems(0, MAX_PAGE_COUNT)
    }

    override fun loadNextPage(): Single<List<PostComment>> {
        return when {
            // Returns an empty list without a request once currentPage exceeds pagesCount. Before
            // any initial load pagesCount is 0, so the first call still requests page 1.
            currentPage > pagesCount -> {
                Single.just(emptyList())
            }
            // A call made while a request is in flight fails with RemoteLoadAlreadyStartException
            // rather than skipping a page.
            removeLoadingEnable -> {
                Single.error(RemoteLoadAlreadyStartException())
            }
            else -> {
                // The counter moves before the request, so page n reads from offset n*16.
                // doFinally clears the flag on success, error or disposal.
                currentPage += 1
                removeLoadingEnable = true
                repositoryComments
                    .getReplyComments(postId, parent.id, MAX_PAGE_COUNT,
                        currentPage * MAX_PAGE_COUNT
                    )
                    .map { it.comments }
                    .doFinally { removeLoadingEnable = false }
            }
        }
    }

    override fun loadRange(offset: Int, limit: Int): Single<List<PostComment>> {
        return loadItems(offset, limit)
    }

    override fun destroy() {
        currentPage = 0
        removeLoadingEnable = false
    }

    private fun loadItems(
        offset: Int,
        limit: Int
    ): Single<List<PostComment>> {
        val parentSingle = repositoryComments.getComment(parent.id)
        val childSingle = repositoryComments.getReplyComments(postId, parent.id, limit, offset)
        // A failure in either request fails the whole result.
        return Single.zip(parentSingle, childSingle, BiFunction<PostComment, PostComments, List<PostComment>> { parentComment, postComments ->
            pagesCount = calculatePagesCount(postComments.count)

            val result = mutableListOf<PostComment>()
            result.add(0, parentComment)
            result.addAll(postComments.comments)

            result
        })
    }

    /**
     * Rounds up, so 33 replies give 3 pages and 0 replies give 0.
     */
    private fun calculatePagesCount(count: Int): Int {
        return ceil(count * 1F / MAX_PAGE_COUNT).toInt()
    }

    companion object {

        private const val MAX_PAGE_COUNT = 16

    }

}
