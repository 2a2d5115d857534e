/*
 * Pages through notifications, 16 at a time, with no extra items. loadItems maps each response to
 * its list and refreshes pagesCount from the reported total. loadNextPage goes through loadItems,
 * so every page refreshes pagesCount. A flag blocks overlapping next-page calls, and destroy
 * resets the page and the flag.
 */
package com.ralvidor.babyinside.data.repository.paginator

import com.ralvidor.babyinside.data.exception.RemoteLoadAlreadyStartException
import com.ralvidor.babyinside.data.model.posts.PostNotification
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.posts.IRepositoryNotifications

import io.reactivex.Single
import kotlin.math.ceil

class NotificationsPaginator(

    private val repositoryNotification: IRepositoryNotifications

) : IPaginator<PostNotification> {

    private var currentPage = 0
    private var pagesCount = 0
    private var removeLoadingEnable = false

    override fun loadInitial(): Single<List<PostNotification>> {
        return loadItems(0, MAX_PAGE_COUNT)
    }

    override fun loadNextPage(): Single<List<PostNotification>> {
        return when {
            currentPage > pagesCount -> {
                Single.just(emptyList())
            }
            removeLoadingEnable -> {
                Single.error(RemoteLoadAlreadyStartException())
            }
            else -> {
                currentPage += 1
                removeLoadingEnable = true
                // Page 1 starts at item 16, after the initial 0 to 15.
                loadItems(currentPage * MAX_PAGE_COUNT, MAX_PAGE_COUNT)
                    .doFinally { removeLoadingEnable = false }
            }
        }
    }

    override fun loadRange(offset: Int, limit: Int): Single<List<PostNotification>> {
        return loadItems(offset, limit)
    }

    override fun destroy() {
        currentPage = 0
        removeLoadingEnable = false
    }

    private fun loadItems(
        offset: Int,
        limit: Int
    ): Single<List<PostNotification>> {
        // doOnSuccess runs before map, so pagesCount comes from the full response. A failed
        // request leaves the previous value.
        return repositoryNotification
            .getNotifications(limit, offset)
            .doOnSuccess { pagesCount = calculatePagesCount(it.count) }
            .map { it.notifications }
    }

    private fun calculatePagesCount(count: Int): Int {
        return ceil(count * 1F / MAX_PAGE_COUNT).toInt()
    }

    /**
     * Notifications take no parameters, so any params are ignored.
     */
    override fun init(params: IPaginatorParams) {

    }

    companion object {

        private const val MAX_PAGE_COUNT = 16

    }

}
