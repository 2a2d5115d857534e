/*
 * Shows a fixed list of baby skill descriptions. Each row is bound from the list entry at its
 * position, and rows do not respond to clicks. The list is given once in the constructor and
 * cannot be replaced, so the row count stays equal to its size.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabySkillInfo
import com.ralvidor.babyinside.databinding.LayoutBabySkillChildBinding
import com.ralvidor.babyinside.presentation.adapters.viewholders.baby.BabySkillChildViewHolder

class BabySkillsDescriptionAdapter(private val skills: List<BabySkillInfo>)
    : RecyclerView.Adapter<BabySkillChildViewHolder>()
{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BabySkillChildViewHolder {

        val binding = LayoutBabySkillChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BabySkillChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BabySkillChildViewHolder, position: Int) {
        holder.bind(skills[position])
    }

    override fun getItemCount() = skills.size
}
