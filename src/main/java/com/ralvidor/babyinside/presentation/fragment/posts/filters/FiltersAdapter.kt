/*
 * Builds the rows of the post filter list. A DiffUtil callback matches rows by their PostFilter
 * and counts a row as changed only when its selection flips. An adapter delegate inflates each
 * row, shows the filter's description string and a check mark, and passes row clicks to a handler
 * the caller supplies.
 */
package com.ralvidor.babyinside.presentation.fragment.posts.filters

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.post.filters.PostFilter
import com.ralvidor.babyinside.databinding.ListItemFilterBinding
import com.ralvidor.babyinside.presentation.adapters.FilterItem

fun filtersDiffCallback() =
    object : DiffUtil.ItemCallback<FilterItem.Filter>() {

        override fun areItemsTheSame(
            oldItem: FilterItem.Filter,
            newItem: FilterItem.Filter,
        ): Boolean {
            // A row is identified by its PostFilter alone, so the same filter in a new list is
            // treated as the same row.
            return oldItem.filter == newItem.filter
        }

        override fun areContentsTheSame(
            oldItem: FilterItem.Filter,
            newItem: FilterItem.Filter,
        ): Boolean {
            // Only the selection state counts as content, so toggling a filter rebinds just that
            // row.
            return oldItem.isSelected == newItem.isSelected
        }
    }

fun filtersDelegate(
    onFilterClick: (filter: FilterItem.Filter) -> Unit,
) =
    adapterDelegateViewBinding<FilterItem.Filter, FilterItem.Filter, ListItemFilterBinding>(
        { layoutInflater, parent ->
            ListItemFilterBinding.inflate(layoutInflater, parent, false)
        }
    ) {

        // The listener is set once per view holder, but item is read at click time, so it always
        // reports the item that is bound now.
        binding.root
            .setOnClickListener { onFilterClick(item) }

        bind {
            binding.tvFilter.setText(matchFiltersDescription(item.filter))
            // isInvisible keeps the check mark's layout space, so the row does not reflow when it
            // is toggled.
            binding.ivCheck.isInvisible = !item.isSelected
        }
    }

// ALL has no description text
internal fun matchFiltersDescription(filter: PostFilter) =
    when (filter) {
        // The when has no else branch, so every PostFilter must be mapped here or the code does
        // not compile.
        PostFilter.ALL -> 0
        PostFilter.POPULAR -> R.string.filter_description_popular
        PostFilter.WEEK -> R.string.filter_description_week
        PostFilter.SAME_PERIOD -> R.string.filter_description_same_period
        PostFilter.CHILDREN -> R.string.filter_description_children
        PostFilter.TRIMESTER_1 -> R.string.filter_description_trimester_1
        PostFilter.TRIMESTER_2 -> R.string.filter_description_trimester_2
        PostFilter.TRIMESTER_3 -> R.string.filter_description_trimester_3
    }
