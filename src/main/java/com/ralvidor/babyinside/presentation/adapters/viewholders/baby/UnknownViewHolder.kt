/*
 * Fallback row for BabyFeed items that have no dedicated layout: bind displays the simple name of
 * the item's runtime class as its text.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.baby

import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabyFeed
import com.ralvidor.babyinside.databinding.LayoutBabyUnknownListItemBinding

class UnknownViewHolder(
    val binding: LayoutBabyUnknownListItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BabyFeed) {
        binding.text.text = item.javaClass.simpleName
    }
}
