/*
 * Stores post-filter state in a private SharedPreferences file named after the package plus
 * ".filters". Hidden filters are saved as one string of PostFilter ordinals joined by ", ", and
 * the selected filter is saved as an int ordinal. Toggling reads both values first, and hiding the
 * selected filter also writes ALL as the selection. Both stores rely on the declaration order of
 * PostFilter entries, so reordering entries changes what saved values mean.
 */
package com.ralvidor.babyinside.data.db.datasource.post.filters

import android.content.Context
import androidx.core.content.edit

import com.ralvidor.babyinside.data.repository.post.filters.PostFilter

import javax.inject.Inject

class PostFilterDatasource @Inject constructor(
    context: Context
) {

    companion object {
        private const val HIDDEN_FILTERS_KEY = "hidden_filters"
        private const val SELECTED_FILTER_KEY = "selected_filter"
    }

    private val preferences = context.getSharedPreferences(context.packageName + ".filters", Context.MODE_PRIVATE)

    fun getHiddenFilters(): Set<PostFilter> {
        // An absent or empty value splits to a single empty token, which toIntOrNull drops, giving
        // an empty set. "1, 4" gives ordinals 1 and 4, and any ordinal with no entry is skipped by
        // getOrNull.
        val hiddenString = preferences.getString(HIDDEN_FILTERS_KEY, "") ?: ""
        return hiddenString
            .split(", ")
            .mapNotNull { it.toIntOrNull() }
            .let { filterIds ->
                filterIds.mapNotNull { PostFilter.entries.getOrNull(it) }
            }
            .toSet()
    }

    fun toggleFilterVisibility(filter: PostFilter) {
        val hiddenFilters = getHiddenFilters()
        val selectedFilter = getSelectedFilter()
        val newHiddenFilters = when (filter) {
            in hiddenFilters -> hiddenFilters - filter
            else -> {
                // A hidden filter can't stay selected
                if (filter == selectedFilter) {
                    // This commits its own edit before the hidden set is written below.
                    selectFilter(PostFilter.ALL)
                }
                hiddenFilters + filter
            }
        }
        preferences.edit {
            // joinToString's default ", " separator must match the split in getHiddenFilters, so
            // ordinals 1 and 4 are stored as "1, 4".
            putString(
                HIDDEN_FILTERS_KEY,
                newHiddenFilters
                    .map { it.ordinal }
                    .joinToString {
                        it.toString()
                    }
            )
        }
    }

    fun selectFilter(filter: PostFilter) {
        preferences.edit {
            putInt(SELECTED_FILTER_KEY, filter.ordinal)
        }
    }

    fun getSelectedFilter(): PostFilter {
        // With nothing stored, the default 0 picks the first declared entry.
        return PostFilter.entries[preferences.getInt(SELECTED_FILTER_KEY, 0)]
    }
}
