/*
 * Shows a fixed row for a blocked account that binds no data and calls the listener's
 * onOpenRulesCenter when tapped anywhere.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.posts

import android.view.ViewGroup
import com.ralvidor.babyinside.ui.adapters.PostsAdapter
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class PostsAccountBlockedViewHolder(viewGroup: ViewGroup, layout: Int, private val listener: PostsAdapter.PostsListener) : ViewHolderBase(viewGroup, layout) {

    /**
     * The listener is attached once when the holder is built, so every rebind keeps it.
     */
    init {
        itemView.setOnClickListener {
            listener.onOpenRulesCenter()
        }
    }

    override fun setData(position: Int) {
        //nothing
    }
}
