/*
 * Endless-scroll listener for a PostFragment list: reaching the end asks the fragment's presenter
 * to load more.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.ui.view.EndlessScrollListener

class PostFragmentOnViewCreatedClosure1x1x1 internal constructor(
    layoutManager: LinearLayoutManager,
    private val view: RecyclerView,
    private val fragment: PostFragment
) : EndlessScrollListener(layoutManager) {

    override fun onLoadMore() {
        // The request is posted to the RecyclerView's queue, so it runs after the current scroll
        // callback has returned.
        view.post { fragment.presenter.loadMore() }
    }
}
