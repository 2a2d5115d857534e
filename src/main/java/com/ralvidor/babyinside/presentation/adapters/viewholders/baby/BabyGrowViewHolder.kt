/*
 * Shows a month-by-month development card with a Russian title containing the month number. Only
 * the content container, not the whole row, reacts to taps.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.baby

import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabyGrow
import com.ralvidor.babyinside.databinding.LayoutBabyGrowListItemBinding

class BabyGrowViewHolder(
    private val binding: LayoutBabyGrowListItemBinding,
    private val onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.rlContent.setOnClickListener { onClick.invoke() }
    }

    fun bind(info: BabyGrow) {
        binding.tvTitle.text = "Развитие по месяцам: ${info.month} месяц"
        binding.tvDescription.text = info.description
    }

}
