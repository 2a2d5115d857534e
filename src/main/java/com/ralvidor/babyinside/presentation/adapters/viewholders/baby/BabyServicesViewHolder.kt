/*
 * Row with three fixed service entries, wired once when the holder is created. Song, Checklist and
 * Skills all report to the same onClick callback, which tells them apart by the BabyServicesItem
 * passed in.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.baby

import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabyServicesItem
import com.ralvidor.babyinside.databinding.LayoutBabyServicesBinding

class BabyServicesViewHolder(
    private val binding: LayoutBabyServicesBinding,
    private val onClick: (BabyServicesItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.tvSong.setOnClickListener { onClick(BabyServicesItem.Song) }
        binding.tvChecklist.setOnClickListener { onClick(BabyServicesItem.Checklist) }
        binding.tvSkills.setOnClickListener { onClick(BabyServicesItem.Skills) }
    }
}
