package com.ralvidor.babyinside.presentation.adapters.viewholders.posts

import android.view.ViewGroup

import com.ralvidor.babyinside.presentation.adapters.PostsAdapter
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class PostsAuthorizeViewHolder(viewGroup: ViewGroup, layout: Int,
                        listener: PostsAdapter.PostsListener)
    : ViewHolderBase(viewGroup, layout) {

    /**
     * Tapping anywhere on the row opens the rules center, the same action as the blocked-account
     * row; setData has no item data to bind.
     */
    init {
        itemView.setOnClickListener {
            listener.onOpenRulesCenter()
        }
    }
    override fun setData(position: Int) {}
}
