/*
 * Asks the post screen's presenter for the next page whenever the endless scroll listener built on
 * the given layout manager reports that more items are needed.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.presentation.view.EndlessScrollListener

class PostFragmentLoadMoreListener(
    manager: LinearLayoutManager,
    private val recyclerView: RecyclerView,
    private val fragment: PostFragment
) : EndlessScrollListener(manager) {
    override fun onLoadMore() {
        // Posting runs loadMore after the current scroll callback returns, rather than while the
        // RecyclerView is still inside its scroll pass.
        recyclerView.post {
            fragment.presenter.loadMore()
        }
    }
}
