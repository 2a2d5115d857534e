/*
 * Declares a paged list that pushes its items and loading state through RxJava Observables. Calls
 * configure it, load the first and later pages, tear it down, and change single items.
 */
package com.ralvidor.babyinside.data.repository.paginator

import com.ralvidor.babyinside.data.repository.paginator.base.PaginationState
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import io.reactivex.Observable

interface IPaginator<T> {

    val items: Observable<List<T>>
    val loadingState: Observable<PaginationState>
    val count: Int



    //
    // Controls
    fun init(params: IPaginatorParams)

    fun loadInitial()
    fun loadNextPage()
    fun destroy()

    //
    // Item controls
    fun refresh(position: Int)
    fun add(item: T)
    fun remove(item: T)
}
