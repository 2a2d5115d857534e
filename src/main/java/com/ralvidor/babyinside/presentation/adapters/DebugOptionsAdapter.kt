/*
 * Lists DebugOption entries in rows that show each option's name, and hands the tapped row's
 * option to the onClick callback; rows are built from ViewHolderBase and filled through setData.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.debug.DebugOption
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class DebugOptionsAdapter(
    private val onClick: (DebugOption) -> Unit
) : BaseListAdapter<DebugOption>(ItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase =
        ViewHolder(parent)

    /**
     * Both checks compare by reference, so a fresh but equal DebugOption counts as a new item and
     * its row is redrawn.
     */
    private class ItemCallback : DiffUtil.ItemCallback<DebugOption>() {

        override fun areItemsTheSame(oldItem: DebugOption, newItem: DebugOption): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: DebugOption, newItem: DebugOption): Boolean =
            oldItem === newItem
    }

    inner class ViewHolder(parent: ViewGroup) : ViewHolderBase(parent, R.layout.layout_list_item_debug_option) {

        init {
            itemView.setOnClickListener {
                onClick(getItem(absoluteAdapterPosition))
            }
        }

        /**
         * Looked up once, on the first setData, then reused on each rebind.
         */
        private val tvData by lazy {
            itemView.findViewById<TextView>(R.id.tv_data)
        }

        override fun setData(position: Int) {
            tvData.text = getItem(position).name
        }
    }
}
