/*
 * Keeps its own copy of the stage cards and binds them through one holder type. setItems replaces
 * the whole copy and redraws every row, and each holder reads its card by position in setData.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.text.Html
import android.view.ViewGroup
import android.widget.TextView
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.breath.BreathStageInfo
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

/**
 * Description cards of one labor stage: a title and a text each; the text may hold HTML markup,
 * like the technique guide.
 */
class AdapterBreathStageInfo : AdapterBase() {

    private val items = mutableListOf<BreathStageInfo>()

    /**
     * The caller's list is copied. Later changes to it reach the adapter only through another
     * setItems call.
     */
    fun setItems(items: List<BreathStageInfo>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase =
        ItemViewHolder(parent)

    override fun getItemCount(): Int = items.size

    /**
     * This is an inner class so it can read the adapter's items by position.
     */
    private inner class ItemViewHolder(parent: ViewGroup) :
        ViewHolderBase(parent, R.layout.view_breath_stage_info_item) {

        private val tvTitle = findViewById<TextView>(R.id.tvTitle)
        private val tvDescription = findViewById<TextView>(R.id.tvDescription)

        override fun setData(position: Int) {
            val item = items[position]
            tvTitle.text = item.title
            // Only the description is parsed as HTML. The title is set as plain text, so any tags
            // in it would show as written.
            tvDescription.text = Html.fromHtml(item.description)
        }
    }
}
