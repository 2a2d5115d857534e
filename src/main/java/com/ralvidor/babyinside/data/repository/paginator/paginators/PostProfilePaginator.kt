/*
 * Pages through one user's posts for a profile screen. init copies the user id and filters from a
 * PostsParams. getInitItems zips four requests (the user, one-item follower and subscription lists
 * whose counts are read, and the first eight posts) into a header, an optional label and the
 * posts. getItems fetches later pages through the same filtered query. init must run before
 * getInitItems, because the user id is unwrapped there.
 */
package com.ralvidor.babyinside.data.repository.paginator.paginators

import com.ralvidor.babyinside.data.model.posts.PostList
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.PostProfileHeader
import com.ralvidor.babyinside.data.model.posts.PostsProfileLabel
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.paginator.base.BasePaginator
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationList
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.paginator.params.PostsParams
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost

import io.reactivex.Single

class PostProfilePaginator(
    private val repositoryUserPost: RepositoryUserPost,
    private val repositoryPosts: RepositoryPosts,
    private val repositoryPreferences: RepositoryPreferences
) :
    BasePaginator<PostListItem>() {

    /**
     * These filters are set only by init; a params object of another type leaves them as they
     * were.
     */
    private var userId: Int? = null
    private var isFavorite: Boolean? = null
    private var onlyFollowers: Boolean? = null

    override fun init(params: IPaginatorParams) {
        if (params is PostsParams) {
            userId = params.userId
            isFavorite = params.isFavorites
            onlyFollowers = params.onlyFollowers
        }
    }

    override fun getInitItems(): Single<PaginationList<PostListItem>> {
        // Single.zip waits for all four sources and fails if any one fails; the subscriber and
        // subscription calls ask for a single item because only their count field is read.
        return Single.zip(
            repositoryUserPost.getUser(userId!!),
            repositoryUserPost.getSubscribersList(
                userId,
                null,
                limit = 1,
                offset = 0
            ),
            repositoryUserPost.getSubscriptionsList(userId, null, limit = 1, offset = 0),
            getCurrentPostsSingle(0, 8),
            { user, followers, myFollowers, posts ->
                val list = ArrayList<PostListItem>()
                val count = posts.count!!
                list.add(PostProfileHeader(user, count, followers.count!!, myFollowers.count!!))
                // With no posts the page holds just the header: a count of 0 gives one item, while
                // a count of 3 gives the header, the label, then the posts.
                if (posts.count!! > 0) {
                    list.add(PostsProfileLabel())
                    list.addAll(posts.results!!)
                }
                // The reported count is the server's post total, not the size of list, which also
                // carries the header and label.
                PaginationList<PostListItem>(posts.count!!, list)
            })
    }

    override fun getItems(offset: Int, limit: Int): Single<PaginationList<PostListItem>> {
        return getCurrentPostsSingle(offset, limit).map {
            PaginationList(
                it.count!!,
                it.results!!
            )
        }
    }

    private fun getCurrentPostsSingle(offset: Int, limit: Int): Single<PostList> {
        return repositoryPosts.getPosts(
            userId,
            isFavorite,
            onlyFollowers,
            null,
            limit = limit,
            offset = offset
        )
    }

    override val applySorting: Boolean
        get() = false
}
