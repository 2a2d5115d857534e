/*
 * Lists crop aspect ratio choices, with one selected at a time. A tap looks up the model at the
 * holder's position, reports it through onClick and makes it the selection. Each bind compares its
 * model with selectedItem using equals to decide whether to show the check mark, and setItems and
 * setSelected both rebind the whole list.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.data.model.AspectRatioModel
import com.ralvidor.babyinside.databinding.LayoutCropRationListItemBinding

class CropAspectRatioAdapter(
    private val onClick: (AspectRatioModel) -> Unit
) : RecyclerView.Adapter<CropAspectRatioAdapter.ViewHolder>() {

    private val items: MutableList<AspectRatioModel> = mutableListOf()
    private var selectedItem: AspectRatioModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutCropRationListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) {
            val item = items[it]
            onClick(item)
            setSelected(item)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, selectedItem == item)
    }

    override fun getItemCount() = items.size

    fun setItems(list: List<AspectRatioModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelected(item: AspectRatioModel) {
        // Reselecting an equal item returns early, so no redundant rebind happens.
        if (selectedItem == item) return
        selectedItem = item
        notifyDataSetChanged()
    }

    /**
     * Null until an item is chosen by a tap or by setSelected.
     */
    fun selected(): AspectRatioModel? {
        return selectedItem
    }

    class ViewHolder(
        private val binding: LayoutCropRationListItemBinding,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
        }

        fun bind(item: AspectRatioModel, selected: Boolean) {
            binding.root.isSelected = selected
            binding.ivSelected.visibility = if (selected) View.VISIBLE else View.GONE
            binding.text.text = item.text
            applyNewRatio(item.strRatio)
        }

        private fun applyNewRatio(strRatio: String?) {
            val params = binding.flRoot.layoutParams
            // Width 0 is match-constraint, which lets the dimension ratio size the frame; a null
            // ratio falls back to wrap content.
            params.width = if (strRatio == null) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            binding.flRoot.layoutParams = params
            // The clone reads the layout params just set, so applyTo keeps the new width while
            // applying the ratio; a null ratio clears any ratio left over from an earlier bind of
            // this recycled holder.
            ConstraintSet().run {
                clone(binding.clRoot)
                setDimensionRatio(binding.flRoot.id, strRatio)
                applyTo(binding.clRoot)
            }
        }
    }
}
