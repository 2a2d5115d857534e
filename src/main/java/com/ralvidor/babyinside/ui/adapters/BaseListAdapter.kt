/*
 * Base class for list adapters whose holders extend ViewHolderBase. Binding is handed to the
 * holder by position, and window attach and detach events are passed on so a holder can start and
 * stop work while it is on screen.
 */
package com.ralvidor.babyinside.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

abstract class BaseListAdapter<T>(callback: DiffUtil.ItemCallback<T>)
  : ListAdapter<T, ViewHolderBase>(callback) {

  override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
    holder.setData(position)
  }

  override fun onBindViewHolder(holder: ViewHolderBase, position: Int, payloads: MutableList<Any>) {
    // A partial update carries its payload; otherwise fall back to a full bind
    if (payloads.isNotEmpty()) {
      // Only the first payload in the list is handed to the holder.
      holder.updateData(position, payloads[0])
    } else {
      // RecyclerView's default three-argument bind calls the two-argument onBindViewHolder above,
      // which ends in setData.
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  override fun onViewAttachedToWindow(holder: ViewHolderBase) {
    super.onViewAttachedToWindow(holder)
    holder.onAttach()
  }

  override fun onViewDetachedFromWindow(holder: ViewHolderBase) {
    super.onViewDetachedFromWindow(holder)
    holder.onDetach()
  }
}
