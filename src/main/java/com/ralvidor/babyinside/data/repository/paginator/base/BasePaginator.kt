/*
 * Keeps a paged list of items with no repeated ids and publishes it, together with loading states,
 * through RxJava subjects. Subclasses supply getItems for an offset and limit. loadInitial,
 * loadNextPage and refresh each subscribe on the computation scheduler and pass their result to
 * handleLoadResponse, which merges it into the current list by idField and can sort it by
 * sortField. The count from the initial load sets pagesCount, which together with currentPage
 * decides whether a next page is requested. The flags removeLoadingEnable and isRefreshing drop
 * overlapping calls, and destroy disposes pending requests and resets the published list and
 * state.
 */
package com.ralvidor.babyinside.data.repository.paginator.base

import androidx.annotation.CallSuper
import com.ralvidor.babyinside.data.repository.paginator.IPaginator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.math.ceil

abstract class BasePaginator<T : PaginationItem> : IPaginator<T> {
    companion object {
        /**
         * Serves as both the request limit and the offset step, so page n starts at offset n * 8.
         */
        const val MAX_PAGE_COUNT = 8
    }

    protected val compositeDisposable = CompositeDisposable()
    /**
     * Starts with an empty list, so new subscribers get the current list at once.
     */
    protected val itemsSubject = BehaviorSubject.createDefault<List<T>>(listOf())
    /**
     * States are not replayed, so late subscribers miss earlier ones.
     */
    protected val loadingSubject = PublishSubject.create<PaginationState>()

    private var currentPage = 0
    private var isRefreshing = false
    private var pagesCount = 0
    private var removeLoadingEnable = false

    protected open val applySorting: Boolean = true

    override val items: Observable<List<T>> = itemsSubject.hide()
    override val loadingState: Observable<PaginationState> = loadingSubject.hide()

    protected val isFirstPage: Boolean
        get() = currentPage == 0 && pagesCount == 1

    protected val isLastPage: Boolean
        get() = currentPage >= pagesCount

    abstract fun getItems(offset: Int, limit: Int = MAX_PAGE_COUNT): Single<PaginationList<T>>

    open fun getInitItems(): Single<PaginationList<T>> = getItems(offset = 0, limit = MAX_PAGE_COUNT)

    override val count: Int get() {
        // Gives -1 only when the subject holds no value.
        return itemsSubject.value?.let { it.size } ?: -1
    }

    override fun loadInitial() {
        // doOnSuccess runs before the subscribe handler, so pagesCount is set before the items are
        // merged.
        val disposable = getInitItems()
            .doOnSuccess { resultList -> calculatePagesCount(resultList.count) }
            .doOnSubscribe { loadingSubject.onNext(PaginationState.Loading(false)) }
            .subscribeOn(Schedulers.computation())
            .subscribe(
                { resultList -> handleLoadResponse(resultList) },
                { error -> loadingSubject.onNext(PaginationState.Fail(error)) }
            )

        compositeDisposable.add(disposable)
    }

    override fun loadNextPage() {
        // Ignores the call while a next-page request is still in flight.
        if (removeLoadingEnable) return

        // Once currentPage passes pagesCount, no request is made and the -1 sentinel is emitted,
        // so only Loaded is reported.
        val disposable = (if (currentPage > pagesCount) {
            Single.just(PaginationList(-1, emptyList()))
        } else {
            // The page is advanced before the request, and doOnError steps it back so a failed
            // page is requested again next time.
            currentPage++
            removeLoadingEnable = true
            getItems(currentPage * MAX_PAGE_COUNT)
                .doOnError { currentPage-- }
                .doFinally { removeLoadingEnable = false }
        })
            .doOnSubscribe { loadingSubject.onNext(PaginationState.Loading(true)) }
            .subscribeOn(Schedulers.computation())
            .subscribe(
                { resultList -> handleLoadResponse(resultList) },
                { error -> loadingSubject.onNext(PaginationState.Fail(error)) }
            )

        compositeDisposable.add(disposable)
    }

    override fun refresh(position: Int) {
        if (isRefreshing) return

        // A position inside the first eight re-runs the initial load; otherwise the position
        // itself is the offset, so position 10 fetches items 10 to 17.
        val refreshAction = if (position >= 0 && position < MAX_PAGE_COUNT) {
            getInitItems()
        } else {
            getItems(position, MAX_PAGE_COUNT)
        }

        val disposable = refreshAction
            .doOnSubscribe {
                // Cleared in doFinally after success, error or disposal.
                isRefreshing = true

                loadingSubject.onNext(PaginationState.Loading(false))
            }
            .doFinally { isRefreshing = false }
            .subscribeOn(Schedulers.computation())
            .subscribe(
                { resultList -> handleLoadResponse(resultList) },
                { error -> loadingSubject.onNext(PaginationState.Fail(error)) }
            )

        compositeDisposable.add(disposable)
    }

    override fun destroy() {
        currentPage = 0
        removeLoadingEnable = false
        // clear disposes pending requests but leaves the container usable for new loads.
        compositeDisposable.clear()
        loadingSubject.onNext(PaginationState.Init)
        itemsSubject.onNext(emptyList())
    }

    override fun remove(item: T) {
        val currentItems = itemsSubject.value ?: emptyList()
        // Emits only when an item with that id is present, and reports Empty if the removal leaves
        // no items.
        if (currentItems.any { it.idField == item.idField }) {
            val result = currentItems.filter { it.idField != item.idField }
            itemsSubject.onNext(result)

            if (result.isEmpty()) {
                loadingSubject.onNext(PaginationState.Empty)
            }
        }
    }

    override fun add(item: T) {
        val currentItems = itemsSubject.value ?: emptyList()
        if (!currentItems.any { it.idField == item.idField }) {
            // Appended at the end without sorting.
            val result = currentItems + item
            itemsSubject.onNext(result)
        }
    }

    protected fun calculatePagesCount(count: Int) {
        // For example, a count of 20 gives ceil(2.5) = 3 pages, and a count of 0 gives 0.
        pagesCount = ceil(count * 1f / MAX_PAGE_COUNT).toInt()
    }

    private val currentList: Single<PaginationList<T>>
        get() =
            if (currentPage > 0 && currentPage < pagesCount) {
                getItems(currentPage * MAX_PAGE_COUNT)
            } else {
                Single.just(PaginationList(0, emptyList()))
            }

    @CallSuper
    protected open fun handleLoadResponse(result: PaginationList<T>) {
        // Sent before the sentinel check, so every response ends the loading state.
        loadingSubject.onNext(PaginationState.Loaded)
        // a count of -1 marks that no page was loaded
        if (result.count == -1) {
            return
        }

        val currentItems = itemsSubject.value ?: emptyList()
        // Current items come first, so a repeated id groups as [old, loaded], and index 1 keeps
        // the loaded version. For example, current [a, b] plus loaded [b', c] gives [a, b', c],
        // and ids seen more than twice are dropped.
        val newData = (currentItems + result.list)
            .groupBy { it.idField }
            .mapNotNull {
                when (it.value.size) {
                    1 -> it.value.first()
                    2 -> it.value[1]
                    else -> null
                }
            }
            .let {
                if (applySorting) {
                    it.sortedBy { item -> item.sortField }
                } else {
                    it
                }
            }

        if (newData.isEmpty()) {
            loadingSubject.onNext(PaginationState.Empty)
            itemsSubject.onNext(emptyList())
        } else if (newData != currentItems) {
            itemsSubject.onNext(newData)
        }
    }
}
