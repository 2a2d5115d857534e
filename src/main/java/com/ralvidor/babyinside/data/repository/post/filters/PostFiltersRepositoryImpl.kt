/*
 * Keeps post-filter visibility and selection in the datasource and exposes them as lists and
 * reactive streams. Both change methods write to the datasource and then signal a shared
 * PublishSubject. Both observe methods start with one emission on subscribe and rebuild their list
 * from the datasource on each signal. In observeFilters, isSelected marks the chosen filter. In
 * observeFilterSettings, isSelected marks a filter that is not hidden.
 */
package com.ralvidor.babyinside.data.repository.post.filters

import com.ralvidor.babyinside.data.db.datasource.post.filters.PostFilterDatasource
import com.ralvidor.babyinside.presentation.adapters.FilterItem

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PostFiltersRepositoryImpl(
    private val datasource: PostFilterDatasource
) : PostFiltersRepository {

    private val onFilterEventSubject = PublishSubject.create<Unit>()

    override fun getFilters(): List<PostFilter> {
        val hiddenFilters = datasource.getHiddenFilters()
        // Returns the filters in declaration order with the hidden ones removed. For example, if
        // WEEK is hidden, the result is ALL, POPULAR, SAME_PERIOD, CHILDREN and TRIMESTER_1 to 3.
        return enumValues<PostFilter>().asList().minus(hiddenFilters)
    }

    override fun observeFilters(): Observable<List<FilterItem.Filter>> {
        return onFilterEventSubject
            .startWith(Unit)
            .map {
                val selectedFilter = datasource.getSelectedFilter()
                getFilters().map {
                    FilterItem.Filter(
                        filter = it,
                        isSelected = selectedFilter == it
                    )
                }
            }
            .hide()
    }

    override fun toggleFilterVisibility(filter: PostFilter) {
        datasource.toggleFilterVisibility(filter)
        onFilterEventSubject.onNext(Unit)
    }

    override fun getSelectedFilter(): PostFilter {
        return datasource.getSelectedFilter()
    }

    override fun selectFilter(filter: PostFilter) {
        datasource.selectFilter(filter)
        onFilterEventSubject.onNext(Unit)
    }

    override fun observeFilterSettings(): Observable<List<FilterItem.Filter>> {
        return onFilterEventSubject
            .startWith(Unit)
            .map {
                val hiddenFilters = datasource.getHiddenFilters()
                // ALL never appears in the settings list, so the list has seven entries; a hidden
                // WEEK shows up with isSelected false.
                enumValues<PostFilter>()
                    .filterNot { it == PostFilter.ALL }
                    .map {
                        FilterItem.Filter(
                            filter = it,
                            isSelected = !hiddenFilters.contains(it)
                        )
                    }
            }
            .hide()
    }

}
