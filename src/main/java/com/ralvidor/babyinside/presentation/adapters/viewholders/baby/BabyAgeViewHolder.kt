/*
 * Fills the baby-age row: the progress bar takes daysToOneYear, and the two texts show dataBirth
 * and the days until the birthday followed by a fixed Russian word meaning "days".
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.baby

import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabyAge
import com.ralvidor.babyinside.databinding.LayoutBabyAgeListItemBinding

class BabyAgeViewHolder(
    private val binding: LayoutBabyAgeListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BabyAge) {
        binding.progress.progress = item.daysToOneYear
        binding.apply {
            tvAgeValue.text = item.dataBirth
            tvBirthdayValue.text = "${item.toBirthDayDays} дней"
        }
    }

}
