/*
 * Wraps a filter-choice callback as a function object that passes the chosen filter to the posts
 * presenter.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import com.ralvidor.babyinside.mvp.presenter.posts.PostsPresenter
import com.ralvidor.babyinside.presentation.adapters.FilterItem

internal class FilterSelectAction(
    private val presenter: PostsPresenter,
) : (FilterItem.Filter) -> Unit {

    override fun invoke(filter: FilterItem.Filter) {
        presenter.selectFilter(filter)
    }
}
