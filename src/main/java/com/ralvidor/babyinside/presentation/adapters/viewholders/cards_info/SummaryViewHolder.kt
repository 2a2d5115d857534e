/*
 * Shows a period summary as a progress bar above a nested list of key/value rows with dividers
 * between them. The nested adapter is built and attached once per holder, and bind only swaps its
 * items and updates the bar. The companion inflates the layout and wraps it in a holder. The two
 * data classes carry the values that bind needs.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.cards_info

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.divider.MaterialDividerItemDecoration
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.ViewListCalendarTodaySummaryBinding
import com.ralvidor.babyinside.databinding.ViewListSummaryItemBinding

class SummaryViewHolder(
    private val binding: ViewListCalendarTodaySummaryBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inside block, binding is the row's own binding, not this holder's. Text styles are set once
     * when a row view is created, and the bind lambda then fills in the key and value for each
     * item.
     */
    private val adapter: ListDelegationAdapter<List<SummaryItem>> =
        ListDelegationAdapter<List<SummaryItem>>(
            adapterDelegateViewBinding<SummaryItem, SummaryItem, ViewListSummaryItemBinding>(
                viewBinding = { layoutInflater, parent -> ViewListSummaryItemBinding.inflate(layoutInflater, parent, false) },
                on = { item, _, _ ->
                    (item is SummaryItem)
                },
                block = {
                    TextViewCompat.setTextAppearance(binding.tvTitle, R.style.SummaryItem_Key)
                    TextViewCompat.setTextAppearance(binding.tvValue, R.style.SummaryItem_Value)
                    bind {
                        // key is a string resource id, so setText resolves it against the row's
                        // resources.
                        binding.tvTitle.setText(item.key)
                        binding.tvValue.text = item.value
                    }
                },
                layoutInflater = { parent -> LayoutInflater.from(parent.context) }
            )
        )
    init {
        binding.rvSummary.apply {
            adapter = this@SummaryViewHolder.adapter
            val divider = MaterialDividerItemDecoration(context, MaterialDividerItemDecoration.VERTICAL)
            divider.dividerColor = ContextCompat.getColor(context, R.color.chablis)
            // No divider is drawn under the final row, so lines appear only between rows.
            divider.isLastItemDecorated = false
            divider.setDividerThicknessResource(context, R.dimen.trimester_calendar_divider_height)
            addItemDecoration(divider)
        }
    }

    /**
     * The rows are redrawn from the summary's items on every bind.
     */
    fun bind(summary: PeriodSummary) {
        with(adapter) {
            items = summary.items
            notifyDataSetChanged()
        }
        with(binding.pbPeriod) {
            // max is set before progress because the bar clamps progress to its current max. For
            // example, fullPeriod 280 and currentDay 70 show the bar a quarter filled.
            max = summary.fullPeriod
            progress = summary.currentDay
        }
    }

    companion object {

        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SummaryViewHolder {
            // attachToRoot is false because the RecyclerView attaches the holder's view itself.
            return ViewListCalendarTodaySummaryBinding.inflate(inflater, parent, false)
                .let { SummaryViewHolder(it) }
        }

    }

    data class PeriodSummary(
        val items: List<SummaryItem> = emptyList(),
        val fullPeriod: Int,
        val currentDay: Int
    )

    /**
     * Each item becomes one row, with the label resolved from resources and the value shown as
     * given.
     */
    data class SummaryItem(
        @StringRes val key: Int,
        val value: String
    )

}
