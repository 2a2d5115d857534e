/*
 * Row holding no data of its own: a tap anywhere on the row calls onClick, while a tap on the
 * close icon, which has its own listener, calls onClose.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.baby

import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.databinding.LayoutBabyNameQuestionListItemBinding

class BabyNameQuestionViewHolder(
    binding: LayoutBabyNameQuestionListItemBinding,
    private val onClick: () -> Unit,
    private val onClose: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            onClick()
        }
        binding.icClose.setOnClickListener {
            onClose()
        }
    }
}
