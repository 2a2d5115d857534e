package com.ralvidor.babyinside.presentation.adapters.viewholders.posts

import android.view.ViewGroup

import com.ralvidor.babyinside.presentation.adapters.PostsAdapter
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class PostsAuthorizeViewHolder(viewGroup: ViewGroup, layout: Int,
                        listener: PostsAdapter.PostsListener)
    : ViewHolderBase(viewGroup, layout) {

    /**
     * Tapping anywhere on the row opens the sign-in; setData has no item data to bind.
     */
    init {
        itemView.setOnClickListener {
            listener.onOpenAuthorization()
        }
    }
    override fun setData(position: Int) {}
}
