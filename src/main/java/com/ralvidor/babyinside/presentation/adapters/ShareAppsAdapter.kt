/*
 * Shows a color-picker item followed by color swatches, so adapter position 0 is the picker and
 * position n shows colors[n - 1]. A tap reaches the lambda built in onCreateViewHolder as a raw
 * position; the lambda calls onOpenPicker or onClick and then records the choice through
 * setSelected. selectedColor holds either a color or HEADER_ID for the picker, and
 * onBindViewHolder compares each row against it to show the check mark, so every change rebinds
 * the whole list.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.LayoutColorListItemBinding

class ShareAppsAdapter(
	private val onClick: (Int) -> Unit,
	private val onOpenPicker: () -> Unit
) : RecyclerView.Adapter<ShareAppsAdapter.ViewHolder>() {

	companion object {
		// Selection value that marks the color picker item at position 0
		private const val HEADER_ID = Int.MAX_VALUE
	}

	private var selectedColor: Int? = null
	private val colors: MutableList<Int> = mutableListOf()

	/**
	 * Replaces the colors and rebinds everything; selectedColor is left unchanged.
	 */
	fun setColors(list: List<Int>) {
		colors.clear()
		colors.addAll(list)
		notifyDataSetChanged()
	}

	/**
	 * Rebinds only when the value differs, so tapping the already checked item causes no redraw.
	 */
	fun setSelected(color: Int) {
		if (selectedColor == null || selectedColor != color) {
			selectedColor = color
			notifyDataSetChanged()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return ViewHolder(
			LayoutColorListItemBinding.inflate(
				LayoutInflater.from(parent.context), parent, false
			)
		) {
			if (it == 0) {
				onOpenPicker.invoke()
				setSelected(HEADER_ID)
			} else {
				// dec() removes the picker offset: position 3 reads colors[2].
				val color = colors[it.dec()]
				onClick.invoke(color)
				setSelected(color)
			}
		}
	}

	override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
		if (position == 0) {
			viewHolder.bindPicker(selectedColor == HEADER_ID)
		} else {
			val color = colors[position.dec()]
			viewHolder.bind(
				color,
				selectedColor == color
			)
		}
	}

	override fun getItemCount(): Int {
		// One extra item for the picker: three colors give four items.
		return colors.size.inc()
	}

	class ViewHolder(
		private val binding: LayoutColorListItemBinding,
		private val onClick: (Int) -> Unit
	) : RecyclerView.ViewHolder(binding.root) {

		init {
			binding.root.setOnClickListener {
				val position = absoluteAdapterPosition
				if (position != RecyclerView.NO_POSITION) onClick.invoke(position)
			}
		}

		fun bind(color: Int, selected: Boolean) {
			binding.flRoot.background = drawCircle(color)
			binding.ivCheck.isVisible = selected
		}

		fun bindPicker(selected: Boolean) {
			binding.flRoot.setBackgroundResource(R.drawable.ic_color_picker)
			binding.ivCheck.isVisible = selected
		}

		/**
		 * Builds a filled oval in the given color to serve as the swatch background.
		 */
		private fun drawCircle(backgroundColor: Int): GradientDrawable {
			return GradientDrawable().apply {
				shape = GradientDrawable.OVAL
				cornerRadii = floatArrayOf(
					0f,
					0f,
					0f,
					0f,
					0f,
					0f,
					0f,
					0f
				)
				setColor(backgroundColor)
			}
		}
	}
}
