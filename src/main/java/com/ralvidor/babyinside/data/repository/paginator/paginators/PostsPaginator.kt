/*
 * Supplies the main post feed, filtered by options that init copies from a PostsParams and that
 * every getPosts request passes on unchanged. getInitItems takes the initial page from the base
 * class and puts status items ahead of the posts. Those items are chosen from the stored profile
 * and the saved jwt. getItems maps each server page into a PaginationList.
 */
package com.ralvidor.babyinside.data.repository.paginator.paginators

import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.PostsAccountBlocked
import com.ralvidor.babyinside.data.model.posts.PostsAuthorized
import com.ralvidor.babyinside.data.model.posts.PostsListItemHeader
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.paginator.base.BasePaginator
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationList
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.paginator.params.PostsParams
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts

import io.reactivex.Single

class PostsPaginator(
    private val repositoryPosts: RepositoryPosts,
    private val repositoryPreferences: RepositoryPreferences
) :
    BasePaginator<PostListItem>() {

    /**
     * All filters start null and keep their previous values if init receives a params object that
     * is not a PostsParams.
     */
    private var userId: Int? = null
    private var isFavorite: Boolean? = null
    private var onlyFollowers: Boolean? = null
    private var onlyHidden: Boolean? = null
    private var currentWeek: Boolean? = null
    private var samePeriod: Boolean? = null
    private var trimester: Int? = null
    private var children: Boolean? = null
    private var popular: Boolean? = null

    override fun init(params: IPaginatorParams) {
        if (params is PostsParams) {
            userId = params.userId
            isFavorite = params.isFavorites
            onlyFollowers = params.onlyFollowers
            onlyHidden = params.onlyHidden
            currentWeek = params.currentWeek
            samePeriod = params.samePeriod
            trimester = params.trimester
            children = params.children
            popular = params.popular
        }
    }

    override fun getInitItems(): Single<PaginationList<PostListItem>> {
        // Each status item is inserted at index 0, so the last one added ends up first. For a user
        // in week 39 who is blocked and has no token, the list starts PostsAuthorized,
        // PostsAccountBlocked, PostsListItemHeader, then the posts.
        return super.getInitItems().map {
            val list: ArrayList<PostListItem> = ArrayList()
            // Header shown to users in the last weeks of pregnancy
            val weeks = 39..40
            // Nothing is added when the profile, status or week value is null; weeks 39 and 40
            // both match the inclusive range.
            repositoryPreferences.userProfile?.status?.weeksOfPregnancy?.also { weekCurrent ->
                if (weeks.contains(weekCurrent))
                    list.add(
                        0,
                        PostsListItemHeader(
                            repositoryPreferences.userProfile!!
                    )
                )
            }
            if (repositoryPreferences.userProfile?.isBlocked == true) {
              list.add(0, PostsAccountBlocked(repositoryPreferences.userProfile!!))
            }
            if (repositoryPreferences.jwt.isEmpty()) {
                list.add(0, PostsAuthorized())
            }
            list.addAll(it.list)
            // count stays the total from the base result, so the added status items are not
            // included in it.
            PaginationList(it.count, list)
        }
        
    }

    override fun getItems(offset: Int, limit: Int): Single<PaginationList<PostListItem>> {
        // Arguments are positional, so their order must match getPosts: onlyHidden, then limit and
        // offset, then the period, trimester, children and popularity filters.
        return repositoryPosts.getPosts(
            userId,
            isFavorite,
            onlyFollowers,onlyHidden, limit, offset,
            currentWeek, samePeriod, trimester, children, popular
        ).map {
            PaginationList(
                it.count!!,
                it.results!!
            )
        }
    }

    override val applySorting: Boolean
        get() = false
}
