/*
 * Endless-scroll listener for the posts list that asks the fragment's presenter for the next page.
 * The request is posted to the RecyclerView, so it runs after the current scroll callback returns
 * instead of inside it.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import androidx.recyclerview.widget.LinearLayoutManager

import com.ralvidor.babyinside.databinding.FragmentPostsBinding
import com.ralvidor.babyinside.presentation.view.EndlessScrollListener

internal class PostsLoadMoreScrollListener(
    private val binding: FragmentPostsBinding,
    private val fragment: AbstractPostsFragment,
    manager: LinearLayoutManager
) : EndlessScrollListener(manager) {

    override fun onLoadMore() {
        binding.rvPosts.post {
            fragment.presenter.loadMore()
        }
    }
}
