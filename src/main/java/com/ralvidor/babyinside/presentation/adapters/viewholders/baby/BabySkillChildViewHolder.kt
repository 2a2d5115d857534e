/*
 * Fills one skill row from a BabySkillInfo: an icon beside the title and the descriptions as a
 * bulleted list.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.baby

import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabySkillInfo
import com.ralvidor.babyinside.databinding.LayoutBabySkillChildBinding

class BabySkillChildViewHolder(
    private val binding: LayoutBabySkillChildBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: BabySkillInfo) {
        // model.icon is a drawable resource id placed left of the text; the zeros leave the other
        // sides empty.
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(model.icon, 0, 0, 0)
        binding.tvTitle.text = model.title

        // ["a", "b"] becomes two lines, each starting with a bullet; an empty list gives empty
        // text.
        binding.tvDescription.text =
            model.descriptions.joinToString(separator = "\n") { value ->
                "\u2022 $value"
            }
    }
}
