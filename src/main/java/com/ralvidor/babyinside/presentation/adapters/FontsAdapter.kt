/*
 * Shows a list of TypefaceModel entries, each drawn in its own typeface, with at most one marked
 * selected. setTypefaces replaces the whole list and setSelected moves the mark; both redraw every
 * row. A tap calls onClick with that row's model and then selects it, so the highlight follows the
 * tap.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.stickers.TypefaceModel
import com.ralvidor.babyinside.databinding.LayoutFontListItemBinding

class FontsAdapter(
    private val onClick: (TypefaceModel) -> Unit
) : RecyclerView.Adapter<FontsAdapter.ViewHolder>() {

    private val typefaces = mutableListOf<TypefaceModel>()
    private var selectedModel: TypefaceModel? = null

    fun setTypefaces(list: List<TypefaceModel>) {
        typefaces.clear()
        typefaces.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns early when the model equals the current one, so a repeat tap does not redraw the
     * list.
     */
    fun setSelected(model: TypefaceModel) {
        if (selectedModel == model) {
            return
        }
        selectedModel = model
        notifyDataSetChanged()
    }

    fun selectedModel() = selectedModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutFontListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding) {
            onClick(typefaces[it])
            setSelected(typefaces[it])
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Selection is tested with ==, so a row matches when its model equals selectedModel, not
        // only when it is the same object.
        holder.bind(typefaces[position], selectedModel == typefaces[position])
    }

    override fun getItemCount() = typefaces.size

    class ViewHolder(
        private val binding: LayoutFontListItemBinding,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.flRoot.setOnClickListener {
                // Gives -1 if the holder is no longer bound; that click is ignored.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }

        }

        fun bind(model: TypefaceModel, selected: Boolean) {
            binding.tvFont.typeface = model.typeface
            binding.flRoot.isSelected = selected
        }
    }
}
