/*
 * Shows weekly checklist progress as a Russian sentence containing "progress/maxProgress" and a
 * matching progress bar.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.baby

import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabyChecklist
import com.ralvidor.babyinside.databinding.LayoutBabyChecklistProgressBinding

class BabyChecklistProgressViewHolder(
    private val binding: LayoutBabyChecklistProgressBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: BabyChecklist) {
        binding.tvTitle.text =
            "${model.progress}/${model.maxProgress} опыт завершен на этой неделе. Если вы испытали опыт, просто щелкните на галку, чтобы отметить его."
        binding.pbProgress.apply {
            // A null progress or max sets the bar to 0, while the sentence still interpolates the
            // raw values.
            progress = model.progress ?: 0
            max = model.maxProgress ?: 0
        }
    }

}
