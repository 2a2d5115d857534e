/*
 * Shows a fixed list of BabySkillInfo rows with no click handling. Each row inflates
 * LayoutBabySkillChildBinding and is bound to the skill at its position. The count always equals
 * the list's size, and the list is set once at construction.
 */
package com.ralvidor.babyinside.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabySkillInfo
import com.ralvidor.babyinside.databinding.LayoutBabySkillChildBinding
import com.ralvidor.babyinside.ui.adapters.viewholders.baby.BabySkillChildViewHolder

class BabySkillsDescriptionAdapter(
    private val skills: List<BabySkillInfo>
) : RecyclerView.Adapter<BabySkillChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BabySkillChildViewHolder {
        return BabySkillChildViewHolder(
            LayoutBabySkillChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: BabySkillChildViewHolder, position: Int) {
        holder.bind(item = skills[position])
    }

    override fun getItemCount(): Int = skills.size
}
