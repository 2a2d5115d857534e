/*
 * Pages through posts like the plain posts paginator, but the first load also fetches the user
 * from RepositoryUserPost. It runs both requests in parallel with zip and puts a profile header
 * item before that user's posts. Later pages and ranges contain only posts, fetched through
 * IRepositoryPosts with the feed or general call chosen in init. A page counter and a busy flag,
 * reset by destroy, control loadNextPage.
 */
package com.ralvidor.babyinside.data.repository.paginator

import com.ralvidor.babyinside.data.exception.RemoteLoadAlreadyStartException
import com.ralvidor.babyinside.data.model.posts.PostList
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.PostProfileHeader
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.paginator.params.PostsParams
import com.ralvidor.babyinside.data.repository.posts.IRepositoryPosts
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import io.reactivex.Single
import kotlin.math.ceil

class UserProfilePaginator(
    private val repositoryUserPost: RepositoryUserPost,
    private val repositoryPosts: IRepositoryPosts
) : IPaginator<PostListItem> {

    private var currentPage = 0
    /**
     * This blocks a second loadNextPage while one is running, and doFinally clears it.
     */
    private var removeLoadingEnable = false
    private var pagesCount = 0
    private var userId: Int? = null
    private var isFeed = false
    private var isFavorite: Boolean? = null

    override fun init(params: IPaginatorParams) {
        if (params is PostsParams) {
            userId = params.userId
            isFeed = params.isFeed
            isFavorite = params.isFavorites
        }
    }

    override fun loadInitial(): Single<List<PostListItem>> {
        // The first page starts with the profile header, followed by the user's posts
        return Single.zip(
            repositoryUserPost.getUser(userId!!),
            getCurrentPostsSingle(0),
            { user: User, postList: PostList ->
                pagesCount = calculatePagesCount(postList.count)
                // A full first page holds 17 items: the header plus 16 posts.
                arrayListOf<PostListItem>().apply {
                    add(PostProfileHeader(user))
                    addAll(postList.results)
                }
            }
        )
    }

    override fun loadNextPage(): Single<List<PostListItem>> {
        return when {
            // Past the last page this returns an empty list with no request.
            currentPage > pagesCount -> Single.just(emptyList())
            removeLoadingEnable -> Single.error(RemoteLoadAlreadyStartException())
            else -> {
                // The page moves forward before the request, and doOnError moves it back, so a
                // failed page is asked for again next time.
                currentPage++
                removeLoadingEnable = true
                // The offset is counted in posts, so page 2 starts at 32 whatever the header adds
                // to the first list.
                getCurrentPostsSingle(currentPage * MAX_PAGE_COUNT)
                    .map { it.results }
                    .doOnError { currentPage-- }
                    .doFinally { removeLoadingEnable = false }
            }
        }
    }

    override fun loadRange(offset: Int, limit: Int): Single<List<PostListItem>> {
        // Range loads never include the profile header.
        return getCurrentPostsSingle(offset, limit).map { it.results }
    }

    override fun destroy() {
        // pagesCount and the init settings survive this, so a new loadInitial is needed only to
        // refresh the count.
        currentPage = 0
        removeLoadingEnable = false
    }

    private fun calculatePagesCount(count: Int): Int {
        // Zero posts gives 0 pages, and 16 posts gives exactly 1.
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
