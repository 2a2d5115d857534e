/*
 * Rows of a filter list: a PostFilter with its selected flag, or one settings entry.
 */
package com.ralvidor.babyinside.presentation.adapters

import com.ralvidor.babyinside.data.repository.post.filters.PostFilter

sealed interface FilterItem {

    data class Filter(val filter: PostFilter, val isSelected: Boolean) : FilterItem
    data object Settings : FilterItem
}
