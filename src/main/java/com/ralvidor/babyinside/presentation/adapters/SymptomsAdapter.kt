/*
 * Lists symptom titles and groups them under their first character through
 * StickyHeaderDecoration.StickyHeaderAdapter. Each row shows its title trimmed, while a tap passes
 * the untrimmed string from getItem to onClick. getHeaderId gives rows that share a first
 * character the same id. onCreateHeaderViewHolder and onBindHeaderViewHolder supply a
 * DividerViewHolder that shows that character.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.databinding.LayoutSymptomListItemBinding
import com.ralvidor.babyinside.databinding.LayoutSymptomListItemDividerBinding
import com.ralvidor.babyinside.presentation.view.StickyHeaderDecoration

class SymptomsAdapter(
	private val onClick: (String) -> Unit
) : ListAdapter<String, SymptomsAdapter.ViewHolder>(DiffCallback()),
	StickyHeaderDecoration.StickyHeaderAdapter {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(
			LayoutSymptomListItemBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
		) {
			onClick.invoke(getItem(it))
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	override fun getHeaderId(position: Int): Long {
		// The id is the code of the first character, so "Cough" and "Cold" both give 67. The
		// string is not trimmed, so a leading space groups the row under ' '. An empty title
		// throws from first().
		return getItem(position).first().code.toLong()
	}

	override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		return DividerViewHolder(
			LayoutSymptomListItemDividerBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
		)
	}

	/**
	 * The safe cast skips any holder that is not a DividerViewHolder.
	 */
	override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
		(viewHolder as? DividerViewHolder)?.bind(getItem(position).first())
	}

	private class DiffCallback : DiffUtil.ItemCallback<String>() {
		override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
			oldItem.hashCode() == newItem.hashCode()

		override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
			return oldItem == newItem
		}
	}

	class DividerViewHolder(
		private val binding: LayoutSymptomListItemDividerBinding
	) : RecyclerView.ViewHolder(binding.root) {

		/**
		 * Shows only the single group character, taken from the first character of the row's
		 * title.
		 */
		fun bind(c: Char) {
			binding.tvChar.text = c.toString()
		}
	}

	class ViewHolder(
		private val binding: LayoutSymptomListItemBinding,
		private val onClick: (Int) -> Unit
	) : RecyclerView.ViewHolder(binding.root) {

		init {
			itemView.setOnClickListener {
				val position = absoluteAdapterPosition
				if (position != RecyclerView.NO_POSITION) onClick.invoke(position)
			}
		}

		fun bind(title: String) {
			// Only the display is trimmed; the header id and the click value use the raw string.
			binding.tvTitle.text = title.trim()
		}
	}
}
