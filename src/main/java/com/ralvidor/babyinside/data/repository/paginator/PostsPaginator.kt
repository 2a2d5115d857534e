/*
 * Pages through posts from IRepositoryPosts in fixed pages of 16. The params passed to init decide
 * whether the user feed call or the general list call is used, so init should run before any load.
 * loadInitial fetches offset 0 and sets the page count from the reported total. loadNextPage then
 * advances currentPage and requests offset currentPage × 16, and a busy flag rejects calls that
 * overlap. destroy resets the page and the flag so paging can restart.
 */
package com.ralvidor.babyinside.data.repository.paginator

import com.ralvidor.babyinside.data.exception.RemoteLoadAlreadyStartException
import com.ralvidor.babyinside.data.model.posts.PostList
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.paginator.params.PostsParams
import com.ralvidor.babyinside.data.repository.posts.IRepositoryPosts
import io.reactivex.Single
import kotlin.math.ceil

class PostsPaginator(private val repositoryPosts: IRepositoryPosts) : IPaginator<PostListItem> {

    private var currentPage = 0
    /**
     * This is true from the start of a next-page request until it ends in success, error or
     * disposal, because doFinally clears it.
     */
    private var removeLoadingEnable = false
    /**
     * Only loadInitial sets this, so it stays 0 until the first load succeeds.
     */
    private var pagesCount = 0
    private var userId: Int? = null
    private var isFeed = false
    private var isFavorite: Boolean? = null

    override fun init(params: IPaginatorParams) {
        // Params of any other type leave the earlier settings unchanged.
        if (params is PostsParams) {
            userId = params.userId
            isFeed = params.isFeed
            isFavorite = params.isFavorites
        }
    }

    override fun loadInitial(): Single<List<PostListItem>> {
        // The total drives the page count and only the results are returned. For example, a count
        // of 40 gives 3 pages.
        return getCurrentPostsSingle(0).doOnSuccess { pagesCount = calculatePagesCount(it.count) }.map { it.results }
    }

    override fun loadNextPage(): Single<List<PostListItem>> {
        return when {
            // Once currentPage has passed pagesCount, calls emit an empty list without hitting the
            // repository.
            currentPage > pagesCount -> Single.just(emptyList())
            removeLoadingEnable -> Single.error(RemoteLoadAlreadyStartException())
            else -> {
                // The page is advanced before the request and taken back if it fails, so the next
                // call asks for the same page again.
                currentPage++
                removeLoadingEnable = true
                // Page 1 asks for offset 16 and page 2 for offset 32.
                getCurrentPostsSingle(currentPage * MAX_PAGE_COUNT)
                    .map { it.results }
                    .doOnError { currentPage-- }
                    .doFinally { removeLoadingEnable = false }
            }
        }
    }

    override fun loadRange(offset: Int, limit: Int): Single<List<PostListItem>> {
        // This does not read or change currentPage or the busy flag.
        return getCurrentPostsSingle(offset, limit).map { it.results }
    }

    override fun destroy() {
        currentPage = 0
        removeLoadingEnable = false
    }

    private fun calculatePagesCount(count: Int): Int {
        // The count is divided as a float and rounded up, so 33 posts gives 2.06, which becomes 3
        // pages.
        val calculatePages = count * 1f / MAX_PAGE_COUNT
        return ceil(calculatePages).toInt()
    }

    private fun getCurrentPostsSingle(offset: Int, limit: Int = MAX_PAGE_COUNT): Single<PostList> {
        return if (isFeed) {
            repositoryPosts.getPostsFeed(userId, isFavorite, limit, offset)
        } else {
            // The general posts list is always requested with the fixed page size
            repositoryPosts.getPosts(MAX_PAGE_COUNT, offset)
        }
    }

    companion object {
        private const val MAX_PAGE_COUNT = 16
    }
}
