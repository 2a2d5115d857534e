/*
 * Offers crop aspect ratios as selectable boxes, each drawn at its own ratio. setItems replaces
 * the list and setSelected records one chosen item, and both redraw every row. A tap calls onClick
 * and then selects the item, and selected() returns the current choice. Selection is matched with
 * equals, so an equal model from a new list stays selected.
 */
package com.ralvidor.babyinside.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralvidor.babyinside.data.model.AspectRatioModel
import com.ralvidor.babyinside.databinding.LayoutCropRationListItemBinding

class CropAspectRatioAdapter(private val onClick: (AspectRatioModel) -> Unit)
  : RecyclerView.Adapter<CropAspectRatioAdapter.ViewHolder>() {

  private val items: MutableList<AspectRatioModel> = mutableListOf()
  private var selectedItem: AspectRatioModel? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = LayoutCropRationListItemBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding) {
      // The index comes from absoluteAdapterPosition and is -1 during removal animations; such
      // taps are ignored.
      val item = items.getOrNull(it) ?: return@ViewHolder
      onClick.invoke(item)
      setSelected(item)
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = items[position]
    holder.bind(item, selectedItem == item)
  }

  override fun getItemCount(): Int = items.size

  fun setItems(list: List<AspectRatioModel>) {
    items.clear()
    items.addAll(list)
    notifyDataSetChanged()
  }

  fun setSelected(item: AspectRatioModel) {
    // Selecting an item equal to the current one returns without a redraw.
    if (selectedItem == item) return
    selectedItem = item
    notifyDataSetChanged()
  }

  fun selected(): AspectRatioModel? {
    return selectedItem
  }

  class ViewHolder(private val binding: LayoutCropRationListItemBinding,
                   onClick: (Int) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    init {
      itemView.setOnClickListener {
        onClick.invoke(absoluteAdapterPosition)
      }
    }

    fun bind(item: AspectRatioModel, selected: Boolean) {
      binding.root.isSelected = selected
      binding.ivSelected.isVisible = selected
      binding.text.text = item.text
      applyNewRatio(item.strRatio)
    }

    /**
     * A width of 0 lets ConstraintLayout size the box from the dimension ratio. With a null ratio
     * the box wraps its content, and setDimensionRatio(null) clears any ratio left from a row this
     * holder showed earlier.
     */
    private fun applyNewRatio(ratio: String?) {
      val view = binding.flRoot
      val targetViewLayoutParams = view.layoutParams
      targetViewLayoutParams.width = if (ratio != null) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
      view.layoutParams = targetViewLayoutParams

      // The set is cloned from the current layout, so applying it back changes only the ratio of
      // flRoot.
      val set = ConstraintSet()
      set.clone(binding.clRoot)
      set.setDimensionRatio(binding.flRoot.id, ratio)
      set.applyTo(binding.clRoot)
    }
  }
}
