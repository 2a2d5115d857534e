/*
 * Wires the posts list's endless-scroll callback to the search presenter, so reaching the list's
 * end requests the next page.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import androidx.recyclerview.widget.LinearLayoutManager

import com.ralvidor.babyinside.databinding.FragmentPostsSearchBinding
import com.ralvidor.babyinside.presentation.view.EndlessScrollListener

class SearchPostsFragmentOnViewCreatedClosure2x2 internal constructor(
    private val binding: FragmentPostsSearchBinding,
    private val fragment: SearchPostsFragment,
    manager: LinearLayoutManager
) : EndlessScrollListener(manager) {
    override fun onLoadMore() {
        // Posting to the RecyclerView defers loadMore until the current scroll or layout pass
        // finishes, instead of running it inside the scroll callback.
        binding.rvPosts.post { fragment.presenter.loadMore() }
    }
}
