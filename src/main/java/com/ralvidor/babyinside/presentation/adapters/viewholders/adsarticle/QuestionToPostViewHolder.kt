/*
 * Row whose content is not bound from data: tapping anywhere on it runs onClick, and tapping its
 * close icon runs onClose.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.adsarticle

import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.databinding.LayoutQuestionToPostBinding

class QuestionToPostViewHolder(
    binding: LayoutQuestionToPostBinding,
    onClick: () -> Unit,
    onClose: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClick.invoke() }
        binding.ivClose.setOnClickListener { onClose.invoke() }
    }
}
