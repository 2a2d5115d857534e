/*
 * Lists symptom names in a RecyclerView, with sticky single-letter headers drawn by
 * StickyHeaderDecoration. The decoration asks getHeaderId for each position, then creates and
 * binds a DividerViewHolder showing the name's first character. Names whose first characters match
 * get the same header id. Row taps pass the adapter position back to the adapter, which looks up
 * the String and hands it to onClick. DiffUtil matches rows by the string's hash and compares them
 * by equality.
 */
package com.ralvidor.babyinside.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.databinding.LayoutSymptomListItemBinding
import com.ralvidor.babyinside.databinding.LayoutSymptomListItemDividerBinding
import com.ralvidor.babyinside.ui.view.StickyHeaderDecoration

class SymptomsAdapter(
  private val onClick: (symptom: String) -> Unit,
) : ListAdapter<String, SymptomsAdapter.ViewHolder>(DiffCallback()), StickyHeaderDecoration.StickyHeaderAdapter {

  class ViewHolder(
    private val binding: LayoutSymptomListItemBinding,
    private val onClick: (position: Int) -> Unit,
  ) : RecyclerView.ViewHolder(binding.root) {

    init {
      itemView.setOnClickListener {
        onClick(absoluteAdapterPosition)
      }
    }

    fun bind(title: String) {
      // Only the displayed text is trimmed, while onClick and the diff still see the untrimmed
      // string.
      binding.tvTitle.text = title.trim()
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
    LayoutSymptomListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  ) { position ->
    onClick(getItem(position))
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  private class DiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem.hashCode() == newItem.hashCode()

    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem

  }

  /**
   * The header id is the character code of the first character, so "Acne" and "Anxiety" both give
   * 65 and share a header, while "acne" gives 97. first() throws NoSuchElementException on an
   * empty string.
   */
  override fun getHeaderId(position: Int) = getItem(position).first().code.toLong()

  override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = DividerViewHolder(
    LayoutSymptomListItemDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  )

  /**
   * The safe cast makes this do nothing for any holder that is not a DividerViewHolder.
   */
  override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    (viewHolder as? DividerViewHolder)?.bind(getItem(position).first())
  }

  class DividerViewHolder(
    private val binding: LayoutSymptomListItemDividerBinding,
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The header's character is shown as a one-character string.
     */
    fun bind(c: Char) {
      binding.tvChar.text = c.toString()
    }

  }

}
