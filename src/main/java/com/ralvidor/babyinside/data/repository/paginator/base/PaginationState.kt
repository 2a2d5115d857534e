/*
 * Loading states a paginator emits; loadMore is true only for next-page loads.
 */
package com.ralvidor.babyinside.data.repository.paginator.base

sealed class PaginationState {
    object Init : PaginationState()
    object Empty : PaginationState()
    class Loading(val loadMore: Boolean) : PaginationState()
    object Loaded : PaginationState()
    class Fail(val error: Throwable) : PaginationState()
}
