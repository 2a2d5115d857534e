/*
 * Shows a checklist group as a title with a nested list of its items. Tapping the row toggles that
 * list through the expand and collapse extensions and rotates the indicator to 180° or 0°. bind
 * installs a new nested adapter for each model, and each item tap is reported together with its
 * parent group.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.baby

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabyChecklist
import com.ralvidor.babyinside.data.model.baby.BabyChecklistItem
import com.ralvidor.babyinside.databinding.LayoutBabyChecklistParentBinding
import com.ralvidor.babyinside.platform.extensions.collapse
import com.ralvidor.babyinside.platform.extensions.expand
import com.ralvidor.babyinside.presentation.adapters.BabyChecklistDescriptionAdapter

class BabyChecklistParentViewHolder(
    private val binding: LayoutBabyChecklistParentBinding,
    private val onClick: (parent: BabyChecklist, child: BabyChecklistItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            with(binding.rvList) {
                // The open or closed state is read from the nested list's visibility, not stored
                // in the model.
                if (visibility == View.VISIBLE) {
                    collapse()
                    binding.ivExpandIndicator.animate().rotation(0f).start()
                } else {
                    expand()
                    binding.ivExpandIndicator.animate().rotation(180f).start()
                }
            }
        }
    }

    fun bind(model: BabyChecklist) {
        binding.tvTitle.text = model.title
        // A new adapter is created on every bind, so the nested list always reflects the current
        // model's items.
        binding.rvList.adapter = BabyChecklistDescriptionAdapter(model.items) {
            onClick.invoke(model, it)
        }
    }

}
