/*
 * Lists colour swatches after a fixed picker entry at position 0 and tracks one selection. Adapter
 * positions are the colour indexes plus one, so every colour lookup subtracts one. A tap reports
 * the choice to the owner through onClick or onOpenPicker, then marks it selected, which redraws
 * the whole list.
 */
package com.ralvidor.babyinside.ui.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.LayoutColorListItemBinding

class ColorsAdapter(private val onClick: (Int) -> Unit, private val onOpenPicker: () -> Unit)
  : RecyclerView.Adapter<ColorsAdapter.ViewHolder>() {

  companion object {
    /**
     * Stored in selectedColor to mark the picker entry as selected, since that entry has no colour
     * of its own.
     */
    private const val HEADER_ID = Integer.MAX_VALUE
  }

  private val colors: MutableList<Int> = mutableListOf()
  private var selectedColor: Int? = null

  fun setColors(list: List<Int>) {
    colors.clear()
    colors.addAll(list)
    notifyDataSetChanged()
  }

  /**
   * Skips the full redraw when this colour is already the selected one.
   */
  fun setSelected(color: Int) {
    if (selectedColor == null || selectedColor != color) {
      this.selectedColor = color
      notifyDataSetChanged()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = LayoutColorListItemBinding.inflate(LayoutInflater.from(parent.context),
        parent, false)
    // The adapter position comes from absoluteAdapterPosition and can be NO_POSITION (-1) while an
    // item is being removed; such taps are ignored.
    return ViewHolder(binding) { position ->
      if (position == 0) {
        onOpenPicker.invoke()
        setSelected(HEADER_ID)
      } else if (position != RecyclerView.NO_POSITION) {
        val color = colors[position - 1]
        onClick.invoke(color)
        setSelected(color)
      }
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Row 0 always shows the picker icon, and its check mark shows only while selectedColor holds
    // HEADER_ID.
    if (position == 0) {
      holder.bindPicker(selectedColor != null && selectedColor == HEADER_ID)
    } else {
      val color = colors[position - 1]
      holder.bind(color, selectedColor != null && selectedColor == color)
    }
  }

  /**
   * The extra row is the picker, so an empty colour list still shows one item.
   */
  override fun getItemCount(): Int = colors.size + 1

  class ViewHolder(private val binding: LayoutColorListItemBinding, onClick: (Int) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {

    init {
      itemView.setOnClickListener {
        onClick.invoke(absoluteAdapterPosition)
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
     * Builds a filled oval in the given colour to serve as the swatch background.
     */
    private fun drawCircle(backgroundColor: Int): GradientDrawable {
      val shape = GradientDrawable()
      shape.shape = GradientDrawable.OVAL

      shape.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

      shape.setColor(backgroundColor)
      return shape
    }
  }
}
