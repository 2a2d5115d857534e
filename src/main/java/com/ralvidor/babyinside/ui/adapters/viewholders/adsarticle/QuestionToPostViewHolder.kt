/*
 * Wires the article list's prompt card: tapping the card calls onClick, tapping the close icon
 * calls onClose, and the card binds no data.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.adsarticle

import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.databinding.LayoutQuestionToPostBinding

class QuestionToPostViewHolder(
  binding: LayoutQuestionToPostBinding,
  onClick: () -> Unit,
  onClose: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

  init {
    binding.root.setOnClickListener { onClick() }
    binding.ivClose.setOnClickListener { onClose() }
  }
}
