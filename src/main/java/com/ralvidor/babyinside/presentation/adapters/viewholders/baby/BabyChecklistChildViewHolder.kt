/*
 * Shows one checklist entry and reports taps by adapter position. Selected entries are drawn
 * struck through, and the text view's selected state follows the model.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.baby

import android.text.SpannableString
import android.text.style.StrikethroughSpan
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.baby.BabyChecklistItem
import com.ralvidor.babyinside.databinding.LayoutBabyChecklistChildBinding

class BabyChecklistChildViewHolder(
    private val binding: LayoutBabyChecklistChildBinding,
    private val onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // The position is read at click time, so it reflects later moves; a click while it is
            // NO_POSITION (holder detached) is ignored.
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick.invoke(position)
        }
    }

    fun bind(model: BabyChecklistItem) {
        with(binding.tvDescription) {
            val text = if (model.isSelected) {
                SpannableString(model.text).apply {
                    // The span covers the whole text, from 0 to its length, with no span flags.
                    setSpan(StrikethroughSpan(), 0, this.length, 0)
                }
            } else {
                // Unselected entries get the plain string, so no strikethrough carries over when a
                // holder is reused.
                model.text
            }
            setText(text)
            // Drives any state-based styling on the text view in addition to the strikethrough.
            isSelected = model.isSelected
        }
    }

}
