/*
 * Shows a fixed list of BabyChecklistItem rows, each bound to the entry at its position. A holder
 * reports clicks by position, and the adapter turns that position into the matching item for
 * `onClick`. The list is set at construction and never replaced.
 */
package com.ralvidor.babyinside.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabyChecklistItem
import com.ralvidor.babyinside.databinding.LayoutBabyChecklistChildBinding
import com.ralvidor.babyinside.ui.adapters.viewholders.baby.BabyChecklistChildViewHolder

class BabyChecklistDescriptionAdapter(
    private val checklist: List<BabyChecklistItem>,
    private val onClick: (BabyChecklistItem) -> Unit
) : RecyclerView.Adapter<BabyChecklistChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BabyChecklistChildViewHolder {
        return BabyChecklistChildViewHolder(
            LayoutBabyChecklistChildBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick = { position ->
                onClick.invoke(
                    checklist[position]
                )
            }
        )
    }

    override fun onBindViewHolder(holder: BabyChecklistChildViewHolder, position: Int) {
        holder.bind(
            item = checklist[position]
        )
    }

    override fun getItemCount(): Int = checklist.size
}
