/*
 * Builds a post detail list: the post, an ad placeholder, a label placeholder, then the post's
 * comments, 16 per page. The post is requested only after a comments-count request succeeds. Its
 * id and commentsCount are then overwritten with postId and that count. Either init overload must
 * set postId first. loadInitial and loadRange build the full list and record pagesCount.
 * loadNextPage returns comments only. A flag blocks overlapping next-page calls, and destroy
 * resets the page and the flag.
 */
package com.ralvidor.babyinside.data.repository.paginator

import com.ralvidor.babyinside.data.exception.RemoteLoadAlreadyStartException
import com.ralvidor.babyinside.data.model.posts.PostCommentAds
import com.ralvidor.babyinside.data.model.posts.PostCommentLabel
import com.ralvidor.babyinside.data.model.posts.PostComments
import com.ralvidor.babyinside.data.model.posts.PostContent
import com.ralvidor.babyinside.data.model.posts.PostItem
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.paginator.params.PostParams
import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments
import com.ralvidor.babyinside.data.repository.posts.IRepositoryPosts

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlin.math.ceil

class PostPaginator(

    private val repositoryPosts: IRepositoryPosts,

    private val repositoryComments: IRepositoryComments

) : IPaginator<PostContent> {

    private var currentPage = 0
    private var pagesCount = 0
    private var removeLoadingEnable = false

    private var isFeed: Boolean = false
    private var postId: Int = -1

    /**
     * Sets the same fields as the params overload, for callers that hold the values directly.
     */
    fun init(postId: Int, isFeed: Boolean) {
        this.postId = postId
        this.isFeed = isFeed
    }

    /**
     * Params of any other type are ignored, leaving the earlier postId and isFeed.
     */
    override fun init(params: IPaginatorParams) {
        if (params is PostParams) {
            postId = params.postId
            isFeed = params.isFeed
        }
    }

    override fun loadInitial(): Single<List<PostContent>> {
        return loadItems(0, MAX_PAGE_COUNT)
    }

    override fun loadNextPage(): Single<List<PostContent>> {
        return when {
            // Before an initial load pagesCount is 0, so the first call still fetches page 1.
            currentPage > pagesCount -> {
                Single.just(emptyList())
            }
            removeLoadingEnable -> {
                Single.error(RemoteLoadAlreadyStartException())
            }
            else -> {
                // Page n reads from offset n*16. doFinally clears the flag on success, error or
                // disposal.
                currentPage += 1
                removeLoadingEnable = true
                // Unlike loadItems, this skips the post and placeholders. Entries that are not
                // PostContent are filtered out, so a page can hold fewer than 16 items.
                repositoryComments
                    .getComments(postId, MAX_PAGE_COUNT,
                        currentPage * MAX_PAGE_COUNT
                    )
                    .map { it.comments.filterIsInstance<PostContent>() }
                    .doFinally { removeLoadingEnable = false }
            }
        }
    }

    override fun loadRange(offset: Int, limit: Int): Single<List<PostContent>> {
        return loadItems(offset, limit)
    }

    override fun destroy() {
        currentPage = 0
        removeLoadingEnable = false
    }

    private fun loadItems(
        offset: Int,
        limit: Int
    ): Single<List<PostContent>> {
        // zip waits for both the post chain and the comments, and fails if either fails. The fixed
        // indices 0 to 2 put the post, ad and label ahead of the comments.
        return Single.zip(getPostSingle(), repositoryComments.getComments(postId, limit, offset),
            BiFunction<PostItem, PostComments, List<PostContent>> { post, postComments ->
                pagesCount = calculatePagesCount(postComments.count)

                val contents: MutableList<PostContent> = mutableListOf()
                contents.add(0, post)
                contents.add(1, PostCommentAds())
                contents.add(2, PostCommentLabel())
                contents.addAll(postComments.comments)
                return@BiFunction contents
            })
    }

    /**
     * Rounds up, so 17 comments give 2 pages and 0 give 0.
     */
    private fun calculatePagesCount(count: Int): Int {
        return ceil(count * 1F / MAX_PAGE_COUNT).toInt()
    }

    private fun getPostSingle(): Single<PostItem> {
        // flatMap starts the post request only after the count arrives. doOnSuccess then writes
        // postId and the count onto the returned post before it reaches the zip.
        return repositoryComments.getCommentsCount(postId)
            .flatMap { count ->
                getPostByFeed().doOnSuccess { post ->
                    post.apply {
                        this.id = postId
                        commentsCount = count
                    }
                }
            }
    }

    private fun getPostByFeed(): Single<PostItem> {
        // isFeed chooses getPostFeed over getPost.
        return if (isFeed) repositoryPosts.getPostFeed(postId) else repositoryPosts.getPost(postId)
    }

    companion object {

        private const val MAX_PAGE_COUNT = 16

    }

}
