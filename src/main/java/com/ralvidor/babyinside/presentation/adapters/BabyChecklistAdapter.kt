/*
 * Shows a list of baby checklists that can contain two kinds of rows. An entry with non-null
 * `progress` is shown as a progress row, and any other entry as a checklist row whose item clicks
 * are passed to `onClick`. `ListAdapter` compares each new list with the old one through
 * `DiffCallback` and updates only the rows that changed.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabyChecklist
import com.ralvidor.babyinside.data.model.baby.BabyChecklistItem
import com.ralvidor.babyinside.databinding.LayoutBabyChecklistParentBinding
import com.ralvidor.babyinside.databinding.LayoutBabyChecklistProgressBinding
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyChecklistParentViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyChecklistProgressViewHolder

class BabyChecklistAdapter (
    private val onClick: (BabyChecklist, BabyChecklistItem) -> Unit
): ListAdapter<BabyChecklist, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder
        when (viewType) {

            // The view type chosen in `getItemViewType` decides which binding and holder are
            // created. Any other type throws.
            CHECKLIST_VIEW_TYPE -> with(LayoutBabyChecklistParentBinding.inflate(getLayoutInflater(parent), parent, false)) {
                holder = BabyChecklistParentViewHolder(this) { checklist, item ->
                    onClick(checklist, item)
                }
            }

            PROGRESS_VIEW_TYPE -> with(LayoutBabyChecklistProgressBinding.inflate(getLayoutInflater(parent), parent, false)) {
                holder = BabyChecklistProgressViewHolder(this)
            }

            else -> throw IllegalArgumentException("Invalid viewType[$viewType]")
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = getItem(position)
        val isProgressIndicatorView = holder is BabyChecklistProgressViewHolder

        when (isProgressIndicatorView) {
            true -> (holder as BabyChecklistProgressViewHolder).bind(item)
            // The safe cast means a holder of an unexpected type is simply left unbound instead of
            // crashing.
            false -> (holder as? BabyChecklistParentViewHolder)?.bind(item)
        }

    }

    override fun getItemViewType(position:Int): Int {
        val item = getItem(position)
        return if (item.progress != null) PROGRESS_VIEW_TYPE else CHECKLIST_VIEW_TYPE
    }

    class DiffCallback : DiffUtil.ItemCallback<BabyChecklist>() {

        override fun areItemsTheSame(oldItem: BabyChecklist, newItem: BabyChecklist): Boolean {
            // Entries count as the same item when their titles match. Two checklists with the same
            // title are therefore treated as one row when the lists are compared.
            return oldItem.title == newItem.title
        }
        override fun areContentsTheSame(oldItem: BabyChecklist, newItem: BabyChecklist): Boolean {
            // A row is rebound only when `equals` reports a difference.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * These constants only need to be different from each other; their values carry no
         * meaning.
         */
        private const val CHECKLIST_VIEW_TYPE = 5919
        private const val PROGRESS_VIEW_TYPE = 391
    }

    private fun getLayoutInflater(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
