/*
 * Contract for reading and changing which post filters are hidden and which one is selected. It
 * also defines streams that emit a fresh filter item list after every change.
 */
package com.ralvidor.babyinside.data.repository.post.filters

import com.ralvidor.babyinside.presentation.adapters.FilterItem

import io.reactivex.Observable

interface PostFiltersRepository {
    fun getFilters(): List<PostFilter>
    fun observeFilters(): Observable<List<FilterItem.Filter>>
    fun toggleFilterVisibility(filter: PostFilter)
    fun getSelectedFilter(): PostFilter
    fun selectFilter(filter: PostFilter)
    fun observeFilterSettings(): Observable<List<FilterItem.Filter>>
}
