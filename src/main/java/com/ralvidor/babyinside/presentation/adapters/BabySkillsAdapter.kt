package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ralvidor.babyinside.data.model.baby.BabySkill
import com.ralvidor.babyinside.databinding.LayoutBabySkillParentBinding
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabySkillParentViewHolder

/**
 * The skill categories of a month, each a row that expands to its skills.
 */
class BabySkillsAdapter : ListAdapter<BabySkill, BabySkillParentViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BabySkillParentViewHolder {
        val binding = LayoutBabySkillParentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BabySkillParentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BabySkillParentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Rows are matched by category title; a changed list of skills rebinds the row.
     */
    class DiffCallback : DiffUtil.ItemCallback<BabySkill>() {
        override fun areItemsTheSame(oldItem: BabySkill, newItem: BabySkill): Boolean =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: BabySkill, newItem: BabySkill): Boolean =
            oldItem == newItem
    }
}
