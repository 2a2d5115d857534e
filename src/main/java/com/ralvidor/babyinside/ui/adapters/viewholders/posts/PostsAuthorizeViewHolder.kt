/*
 * Shows a fixed authorization row that binds no data. A tap anywhere on it calls the listener's
 * onOpenRulesCenter.
 */
package com.ralvidor.babyinside.ui.adapters.viewholders.posts

import android.view.ViewGroup
import com.ralvidor.babyinside.ui.adapters.PostsAdapter
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase

class PostsAuthorizeViewHolder(viewGroup: ViewGroup, layout: Int, listener: PostsAdapter.PostsListener) : ViewHolderBase(viewGroup, layout) {

    /**
     * The listener is a plain constructor parameter captured by this lambda, not kept as a field.
     */
    init {
        itemView.setOnClickListener {
            listener.onOpenRulesCenter()
        }
    }

    override fun setData(position: Int) {
        // nothing
    }
}
