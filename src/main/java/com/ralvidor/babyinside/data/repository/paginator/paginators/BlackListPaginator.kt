/*
 * Supplies pages of blocked users to the shared paginator base. init stores an optional search
 * query taken from PostBlackListParams, and getItems asks the user-post repository for a page with
 * that query. It then wraps the reply's count and results in a PaginationList.
 */
package com.ralvidor.babyinside.data.repository.paginator.paginators

import com.ralvidor.babyinside.data.model.posts.PostBlockedUser
import com.ralvidor.babyinside.data.repository.paginator.base.BasePaginator
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationList
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.paginator.params.PostBlackListParams
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost

import io.reactivex.Single

class BlackListPaginator(private val repositoryUserPost: RepositoryUserPost) : BasePaginator<PostBlockedUser>() {

    private var query: String? = null

    /**
     * Params of any other type are ignored, so the earlier query stays in place (null until the
     * first match).
     */
    override fun init(params: IPaginatorParams) {
        (params as? PostBlackListParams)?.let { query = it.query }
    }

    override fun getItems(offset: Int, limit: Int): Single<PaginationList<PostBlockedUser>> {
        return repositoryUserPost.getBlockList(query, limit, offset).map {
            PaginationList(it.count, it.results)
        }
    }
}
