/*
 * Expandable skill group. bind sets the title and gives the nested list an adapter over the
 * group's items, and a tap on the row shows or hides that list while turning the arrow indicator.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.baby

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabySkill
import com.ralvidor.babyinside.databinding.LayoutBabySkillParentBinding
import com.ralvidor.babyinside.platform.extensions.collapse
import com.ralvidor.babyinside.platform.extensions.expand
import com.ralvidor.babyinside.presentation.adapters.BabySkillsDescriptionAdapter

class BabySkillParentViewHolder(
    private val binding: LayoutBabySkillParentBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Toggles the skill list and rotates the indicator accordingly
        binding.root.setOnClickListener {
            // The current visibility of rvList decides the direction. The indicator turns to 180
            // degrees when the list expands and back to 0 when it collapses.
            if (binding.rvList.isVisible) {
                binding.rvList.collapse()
                binding.ivExpandIndicator.animate().rotation(0f).start()
            } else {
                binding.rvList.expand()
                binding.ivExpandIndicator.animate().rotation(180f).start()
            }
        }
    }


    fun bind(model: BabySkill) {
        binding.tvTitle.text = model.title
        // A new adapter is created on every bind, so a recycled holder shows only this model's
        // items.
        binding.rvList.adapter = BabySkillsDescriptionAdapter(model.items)
    }
}
