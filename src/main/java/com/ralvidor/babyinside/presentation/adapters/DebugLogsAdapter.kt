/*
 * Shows debug log entries, one text row per entry, on top of BaseListAdapter with a DiffUtil
 * callback. Each row is created from a fixed layout and filled from the item at its position.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.debug.DebugLog
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class DebugLogsAdapter : BaseListAdapter<DebugLog>(ItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return ViewHolder(parent)
    }

    /**
     * Both checks use equals. An edited entry therefore counts as a different item, so DiffUtil
     * removes the old row and inserts a new one.
     */
    private class ItemCallback : DiffUtil.ItemCallback<DebugLog>() {
        override fun areItemsTheSame(oldItem: DebugLog, newItem: DebugLog): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DebugLog, newItem: DebugLog): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The class is inner so that setData can call the adapter's getItem.
     */
    inner class ViewHolder(parent: ViewGroup) :
        ViewHolderBase(parent, R.layout.layout_list_item_debug_log) {
        /**
         * The view is looked up once, on first use, and then cached for this holder.
         */
        private val tvData by lazy { findViewById<TextView>(R.id.tv_data) }

        override fun setData(position: Int) {
            val data = getItem(position)
            // Fields are joined with tabs in the order level, date, message.
            tvData.text = "${data.level}\t${data.readableDate}\t${data.log}"
        }
    }

}
