/*
 * Pages through posts that match a text query, which init takes from a PostsSearchParams. getItems
 * asks the posts repository for one page of matches. getInitItems passes the base class's initial
 * page through as a new PaginationList.
 */
package com.ralvidor.babyinside.data.repository.paginator.paginators

import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.repository.paginator.base.BasePaginator
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationList
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.paginator.params.PostsSearchParams
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts

import io.reactivex.Single

class PostsSearchPaginator(private val repositoryPosts: RepositoryPosts) :
    BasePaginator<PostListItem>() {

    /**
     * The query stays blank until init gets a PostsSearchParams, so any load before that returns
     * nothing.
     */
    private var query: String = ""

    override fun init(params: IPaginatorParams) {
        if (params is PostsSearchParams) {
            query = params.query
        }
    }

    override fun getInitItems(): Single<PaginationList<PostListItem>> {
        return super.getInitItems().map {
            PaginationList(it.count, it.list)
        }
    }

    override fun getItems(offset: Int, limit: Int): Single<PaginationList<PostListItem>> {
        // A blank query returns an empty page with count 0 at once, without calling the
        // repository.
        return if (query.isEmpty()) {
            Single.just(PaginationList<PostListItem>(0, emptyList()))
        } else {
            repositoryPosts.getPosts(query, limit, offset)
                .map { PaginationList(it.count!!, it.results!!) }
        }
    }

    override val applySorting: Boolean
        get() = false
}
