/*
 * Shows a horizontal list of week tabs, holding at most one selected tab that is tracked through
 * each item's isSelected flag. selectedIndex reads and moves that flag on the items in currentList
 * itself, then redraws every row. Each holder keeps the item it last bound, so a click reports
 * that item together with its week TextView. Items are matched by week number when the list is
 * diffed.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.CalendarTabItem
import com.ralvidor.babyinside.databinding.LayoutCalendarTabBinding

class AdapterCalendarTodayTabs(
    private val onClick: (tabItem: CalendarTabItem, view: TextView) -> Unit,
) : ListAdapter<CalendarTabItem, AdapterCalendarTodayTabs.ViewHolder>(ItemCallback()) {
    /**
     * The getter returns the index of the first selected tab, or -1 if none is selected. The
     * setter clears the old selection and then marks the tab at value; an out-of-range value such
     * as -1 leaves nothing selected.
     */
    var selectedIndex: Int
        get() {
        val first = currentList.mapIndexed { index, topItem -> index to topItem }.firstOrNull { pair ->
            pair.second.isSelected
        }

        return first?.first ?: -1
    }

        set(value) {
        val previousSelectedItem: CalendarTabItem? = currentList.firstOrNull { topItem ->
            topItem.isSelected
        }
        if (previousSelectedItem != null) previousSelectedItem.isSelected = false

        val newSelected = currentList.getOrNull(value)
        if (newSelected != null) newSelected.isSelected = true

        // The flags are changed on the same objects held by currentList, so a diff would see no
        // change; notifyDataSetChanged forces every row to be rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutCalendarTabBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding, onClick)
    }

    class ViewHolder(
        private val binding: LayoutCalendarTabBinding,
        onClick: (tabItem: CalendarTabItem, view: TextView) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is null until bind runs, so a click arriving before the first bind does nothing.
         */
        private var item: CalendarTabItem? = null

        init {
            binding.apply {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
                    // Margins on layout params are in pixels, so these are 16 raw pixels rather
                    // than density-scaled units.
                    marginStart = 16
                    marginEnd = 16
                    itemView.layoutParams = this
                }

                itemView.setOnClickListener {
                    item?.let { tabItem ->
                        onClick(tabItem, binding.tvWeek)
                    }
                }
            }
        }

        fun bind(item: CalendarTabItem) {
            this.item = item
            binding.apply {
                tvWeek.text = item.week.toString()
                tvWeek.isSelected = item.isSelected
                tvWeekDescription.isSelected = item.isSelected
                flOut.setBackgroundResource(if (item.isCurrent) R.drawable.bg_story_selected_shown else R.drawable.bg_story_selected_transparenr)
                // The selected tab gets bg_not_story, and every other case (unselected, current or
                // not) gets bg_not_story_transparent.
                llIn.setBackgroundResource(
                    if (!item.isCurrent || item.isSelected) {
                        if (item.isSelected) R.drawable.bg_not_story else R.drawable.bg_not_story_transparent
                    } else
                        R.drawable.bg_not_story_transparent
                )
            }
        }
    }

    class ItemCallback : DiffUtil.ItemCallback<CalendarTabItem>() {
        override fun areItemsTheSame(oldItem: CalendarTabItem, newItem: CalendarTabItem): Boolean {
            // Tabs with the same week number count as the same item, and any other field change is
            // detected by equals.
            return oldItem.week == newItem.week
        }

        override fun areContentsTheSame(oldItem: CalendarTabItem, newItem: CalendarTabItem): Boolean {
            return oldItem == newItem
        }
    }
}
