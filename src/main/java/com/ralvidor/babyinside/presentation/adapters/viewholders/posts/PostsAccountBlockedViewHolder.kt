/*
 * Shows a fixed row for a blocked account: tapping anywhere on it calls the listener to open the
 * rules center, and setData binds nothing per position.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts

import android.view.ViewGroup

import com.ralvidor.babyinside.presentation.adapters.PostsAdapter
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class PostsAccountBlockedViewHolder(viewGroup: ViewGroup, layout: Int,
                        private val listener: PostsAdapter.PostsListener)
    : ViewHolderBase(viewGroup, layout) {
    init {
        itemView.setOnClickListener {
            listener.onOpenRulesCenter()
        }
    }
    override fun setData(position: Int) {}
}
