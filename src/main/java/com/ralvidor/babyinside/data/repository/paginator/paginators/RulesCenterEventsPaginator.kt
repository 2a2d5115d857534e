/*
 * Pages rules-center events through RepositoryUserPost, filtered by an archived flag that init
 * copies from RulesCenterParams. Calling init before getItems sets the flag; without that call the
 * repository receives null for it.
 */
package com.ralvidor.babyinside.data.repository.paginator.paginators

import com.ralvidor.babyinside.data.model.posts.PostRulesCenterEvent
import com.ralvidor.babyinside.data.repository.paginator.base.BasePaginator
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationList
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.paginator.params.RulesCenterParams
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost

import io.reactivex.Single

class RulesCenterEventsPaginator(
    private val repositoryUserPost: RepositoryUserPost
) : BasePaginator<PostRulesCenterEvent>() {

    /**
     * Null until init gets a RulesCenterParams; any other params type leaves the previous value
     * unchanged.
     */
    private var isArchived: Boolean? = null

    override fun init(params: IPaginatorParams) {
        (params as? RulesCenterParams)?.apply {
            this@RulesCenterEventsPaginator.isArchived = this.isArchived
        }
    }

    /**
     * Offset and limit pass through unchanged, and the response's count and results are repacked
     * into a PaginationList.
     */
    override fun getItems(offset: Int, limit: Int): Single<PaginationList<PostRulesCenterEvent>> {
        return repositoryUserPost.getRulesCenterEvents(
            isArchived = isArchived,
            limit = limit,
            offset = offset
        ).map { PaginationList(it.count, it.results) }
    }

}
