/*
 * Pages through either a user's subscribers or a list of subscriptions, picked by which id the
 * params carry. init copies userId, followerId and query from PostFollowersParams. getItems then
 * calls the matching repository method and wraps the count and results in a PaginationList.
 */
package com.ralvidor.babyinside.data.repository.paginator.paginators

import com.ralvidor.babyinside.data.model.posts.PostFollower
import com.ralvidor.babyinside.data.repository.paginator.base.BasePaginator
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationList
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.paginator.params.PostFollowersParams
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost

import io.reactivex.Single

class FollowersPaginator(private val repositoryUserPost: RepositoryUserPost) :
    BasePaginator<PostFollower>() {


    private var userId: Int? = null

    private var followerId: Int? = null

    private var query: String? = null

    /**
     * Other param types leave earlier values untouched, so ids and query from a previous init
     * persist.
     */
    override fun init(params: IPaginatorParams) {
        (params as? PostFollowersParams)?.let {
            userId = it.userId
            followerId = it.followerId
            query = it.query
        }
    }

    override fun getItems(offset: Int, limit: Int): Single<PaginationList<PostFollower>> {
        // userId wins when both ids are set. With neither set, the page fails with
        // IllegalArgumentException and no request is made.
        return when {
            userId != null -> {
                // The !! is needed because Kotlin does not smart-cast mutable properties after the
                // null check.
                repositoryUserPost.getSubscribersList(userId!!, query, limit, offset)
            }
            followerId != null -> {
                repositoryUserPost.getSubscriptionsList(followerId!!, query, limit, offset)
            }
            else -> {
                Single.error(IllegalArgumentException("Invalid userId[$userId] or followerId[$followerId]"))
            }
        }.map {
            PaginationList<PostFollower>(it.count, it.results)
        }
    }

}
