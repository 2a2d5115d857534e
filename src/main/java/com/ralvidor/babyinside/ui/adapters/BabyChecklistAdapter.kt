/*
 * A ListAdapter over BabyChecklist entries that draws each entry as either a progress row or a
 * checklist row. `getItemViewType` picks the row type from whether `progress` is set.
 * `onCreateViewHolder` inflates the matching binding and holder, and `onBindViewHolder` binds
 * according to the holder's class. Clicks inside checklist rows arrive as a checklist plus one of
 * its items and are passed on to the constructor's `onClick`. DiffCallback decides which rows are
 * updated when a new list is submitted.
 */
package com.ralvidor.babyinside.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabyChecklist
import com.ralvidor.babyinside.data.model.baby.BabyChecklistItem
import com.ralvidor.babyinside.databinding.LayoutBabyChecklistParentBinding
import com.ralvidor.babyinside.databinding.LayoutBabyChecklistProgressBinding
import com.ralvidor.babyinside.ui.adapters.viewholders.baby.BabyChecklistParentViewHolder
import com.ralvidor.babyinside.ui.adapters.viewholders.baby.BabyChecklistProgressViewHolder

class BabyChecklistAdapter(
    private val onClick: (BabyChecklist, BabyChecklistItem) -> Unit
) : ListAdapter<BabyChecklist, RecyclerView.ViewHolder>(DiffCallback()) {

    class DiffCallback : DiffUtil.ItemCallback<BabyChecklist>() {
        override fun areItemsTheSame(oldItem: BabyChecklist, newItem: BabyChecklist): Boolean {
            // An item's identity is its title alone. Renaming a checklist is therefore diffed as a
            // removal plus an insertion, not an in-place change.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: BabyChecklist, newItem: BabyChecklist): Boolean {
            // This uses BabyChecklist's equals, and any inequality it reports rebinds that row.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            PROGRESS_VIEW_TYPE -> {
                BabyChecklistProgressViewHolder(
                    LayoutBabyChecklistProgressBinding.inflate(
                        getLayoutInflater(parent),
                        parent,
                        false
                    )
                )
            }
            CHECKLIST_VIEW_TYPE -> {
                BabyChecklistParentViewHolder(
                    LayoutBabyChecklistParentBinding.inflate(
                        getLayoutInflater(parent),
                        parent,
                        false
                    ),
                    onClick = { checkList, childData ->
                        onClick.invoke(
                            checkList, childData
                        )
                    }
                )
            }
            else -> throw IllegalArgumentException("Invalid viewType[$viewType]")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // A holder of any other class is left unbound.
        when (holder) {
            is BabyChecklistProgressViewHolder -> holder.bind(item)
            is BabyChecklistParentViewHolder -> holder.bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A non-null `progress` selects the progress layout (391). Null selects the checklist
        // layout (5919).
        return if (getItem(position).progress != null) {
            PROGRESS_VIEW_TYPE
        } else {
            CHECKLIST_VIEW_TYPE
        }
    }

    private fun getLayoutInflater(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

    companion object {

        /**
         * These values are only keys for RecyclerView's view pools, so the one rule is that they
         * differ from each other.
         */
        private const val CHECKLIST_VIEW_TYPE = 5919
        private const val PROGRESS_VIEW_TYPE = 391
    }
}
