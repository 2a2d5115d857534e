/*
 * Shows a fixed list of checklist items and reports a clicked row's item to `onClick`. The list is
 * given once in the constructor, and the adapter has no way to replace it or to announce changes.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabyChecklistItem
import com.ralvidor.babyinside.databinding.LayoutBabyChecklistChildBinding
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabyChecklistChildViewHolder

class BabyChecklistDescriptionAdapter(
    private val checklist: List<BabyChecklistItem>,
    private val onClick: (BabyChecklistItem) -> Unit
)
    : RecyclerView.Adapter<BabyChecklistChildViewHolder>()
{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BabyChecklistChildViewHolder {

        val binding = LayoutBabyChecklistChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BabyChecklistChildViewHolder(binding) {
            // The holder's callback passes an index, which is looked up in `checklist` when the
            // click happens.
            onClick(checklist[it])
        }
    }

    override fun onBindViewHolder(holder: BabyChecklistChildViewHolder, position: Int) {
        holder.bind(checklist[position])
    }

    override fun getItemCount() = checklist.size
}
