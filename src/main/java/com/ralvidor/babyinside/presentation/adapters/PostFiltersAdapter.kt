/*
 * Supplies what a RecyclerView needs to show post filters: two adapter delegates, a diff callback
 * and an item decoration. The settings delegate renders an icon item that fires a no-argument
 * callback. The filter delegate renders a text chip whose background and text style follow the
 * item's selection flag, and passes the clicked item back. The diff callback tells DiffUtil which
 * entries match and when to rebind, and the decoration spaces items and widens the outer edges.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.ListItemIconBinding
import com.ralvidor.babyinside.databinding.ListItemTextBinding

fun settingsDelegate(onSettingsClicked: () -> Unit): AdapterDelegate<List<FilterItem>> =
    adapterDelegateViewBinding<FilterItem.Settings, FilterItem, ListItemIconBinding>(
        { inflater, parent ->
            ListItemIconBinding.inflate(inflater, parent, false) }
    ) {
        with(binding.root) {
            // The cast expects MarginLayoutParams from the parent; any other type throws
            // ClassCastException.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                height = ViewGroup.MarginLayoutParams.MATCH_PARENT
            }
            setOnClickListener { onSettingsClicked.invoke() }
        }
        val color = ContextCompat.getColor(binding.root.context, R.color.blue_gray)
        bind {
            binding.root.apply {
                setImageResource(R.drawable.ic_calendar_settings)
                imageTintList = ColorStateList.valueOf(color)
            }
        }
    }

fun filterDelegate(onFilterClicked: (FilterItem.Filter) -> Unit): AdapterDelegate<List<FilterItem>> =
    adapterDelegateViewBinding<FilterItem.Filter, FilterItem, ListItemTextBinding>(
        { inflater, parent ->
            ListItemTextBinding.inflate(inflater, parent, false) }
    ) {
        // Padding and the listener are set once per holder; the click reads item when it happens,
        // so it reports the last bound item.
        val dimenSpace = binding.root.context.resources.getDimensionPixelSize(R.dimen.common_small_space)
        binding.root.apply {
            setBackgroundResource(R.drawable.bg_rounded_gray_12)
            setPadding(dimenSpace, dimenSpace, dimenSpace, dimenSpace)
            setOnClickListener { onFilterClicked.invoke(item) }
        }
        bind {
            binding.root.apply {
                setText(item.filter.valueRes)
                // Both branches reset background and text style because holders are recycled, so a
                // reused selected chip would otherwise stay pink.
                if (item.isSelected) {
                    setBackgroundResource(R.drawable.bg_rounded_pink_12)
                    TextViewCompat.setTextAppearance(this, R.style.PostFilter_Selected)
                } else {
                    setBackgroundResource(R.drawable.bg_rounded_gray_12)
                    TextViewCompat.setTextAppearance(this, R.style.PostFilter_Default)
                }
            }
        }
    }

fun filtersDiffCallback(): DiffUtil.ItemCallback<FilterItem> =
    object : DiffUtil.ItemCallback<FilterItem>() {
        // Filters match by their filter value alone, so a selection toggle counts as a change, not
        // a removal plus an insertion; other kinds fall back to equals.
        override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
            return if (oldItem is FilterItem.Filter && newItem is FilterItem.Filter) {
                oldItem.filter == newItem.filter
            } else {
                oldItem == newItem
            }
        }
        // Only the selection flag is compared, since the text comes from filter.valueRes and the
        // filter already matched in areItemsTheSame.
        override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
            return if (oldItem is FilterItem.Filter && newItem is FilterItem.Filter) {
                oldItem.isSelected == newItem.isSelected
            } else {
                oldItem == newItem
            }
        }
    }

fun filtersDecoration(resources: Resources): RecyclerView.ItemDecoration {
    return object : RecyclerView.ItemDecoration() {
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.common_middle_pre_space)
        val padding16 = resources.getDimensionPixelSize(R.dimen.common_middle_space)
        val padding10 = resources.getDimensionPixelSize(R.dimen.common_small_extra_space)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Each side gets half the gap so neighbours add up to the full gap, for example 5 + 5
            // for 10 px.
            outRect.left = padding10 / 2
            outRect.right = padding10 / 2
            outRect.top = verticalPadding
            outRect.bottom = verticalPadding
            // First and last items get the wider outer padding
            parent.getChildViewHolder(view).absoluteAdapterPosition.also { position ->
                when {
                    position == 0 -> outRect.left = padding16
                    parent.adapter?.let { position == it.itemCount - 1 } == true -> outRect.right = padding16
                }
            }
        }
    }
}
