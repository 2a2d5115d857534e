/*
 * Shows a row of color swatches led by a picker item and tracks one selected entry. Adapter
 * position 0 is the picker and position n is colors[n - 1], so the item count is one more than the
 * color list; for colors [red, blue] the count is 3 and position 2 binds blue. A click either
 * reports the color or opens the picker through the constructor callbacks, then marks that entry
 * selected, which rebinds the whole list.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.databinding.LayoutColorListItemBinding

class ColorsAdapter(
    private val onClick: (Int) -> Unit,
    private val onOpenPicker: () -> Unit
) : RecyclerView.Adapter<ColorsAdapter.ViewHolder>() {

    private var selectedColor: Int? = null
    private val colors: MutableList<Int> = mutableListOf()

    companion object {

        // Stored in selectedColor to mean the picker entry is selected, rather than a color value.
        private const val HEADER_ID = Int.MAX_VALUE
    }

    fun setColors(list: List<Int>) {
        colors.clear()
        colors.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelected(color: Int) {
        // Only a change of selection triggers a full rebind, so reselecting the current color does
        // nothing.
        if (selectedColor == null || selectedColor != color) {
            selectedColor = color
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutColorListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) {
            // it is the adapter position; the color is read from colors at click time, so a later
            // setColors takes effect without recreating holders.
            if (it == 0) {
                onOpenPicker()
                setSelected(HEADER_ID)
            } else {
                val position = colors[it - 1]
                onClick(position)
                setSelected(position)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            // The picker shows as checked only while the HEADER_ID marker is the selection.
            holder.bindPicker(selectedColor != null && selectedColor == HEADER_ID)
        } else {
            val color = colors[position - 1]
            holder.bind(color, selectedColor != null && selectedColor == color)
        }
    }

    override fun getItemCount() = colors.size + 1

    class ViewHolder(
        private val binding: LayoutColorListItemBinding,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // absoluteAdapterPosition can be NO_POSITION (-1) while a change is pending; such
                // clicks are ignored.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
        }

        fun bind(color: Int, selected: Boolean) {
            binding.flRoot.background = drawCircle(color)
            binding.ivCheck.visibility = if (selected) View.VISIBLE else View.GONE
        }

        fun bindPicker(selected: Boolean) {
            binding.flRoot.setBackgroundResource(R.drawable.ic_color_picker)
            binding.ivCheck.visibility = if (selected) View.VISIBLE else View.GONE
        }

        private fun drawCircle(backgroundColor: Int): GradientDrawable {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            shape.setColor(backgroundColor)
            return shape
        }
    }
}
