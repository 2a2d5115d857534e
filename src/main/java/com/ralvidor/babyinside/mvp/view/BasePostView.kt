/*
 * Declares list and post status updates for paginated post screens over any PaginationItem type;
 * the interface-level default strategy is OneExecution.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.repository.paginator.base.PaginationItem
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface BasePostView<ITEM : PaginationItem> : BaseMvpView {
    fun updateFooterVisibility(visible: Boolean)

    /**
     * AddToEndSingle overrides that default, so the latest item list is kept and restored when a
     * view reattaches.
     */
    @AddToEndSingle
    fun setItems(contents: List<ITEM>)

    fun cancelContentLoading()
    fun updatePostLikedStatus(postId: Int, isLiked: Boolean)
    fun updatePostFavoritesStatus(postId: Int, addToFavorites: Boolean)
    fun updatePostCommentLikeStatus(commentId: Int, isLiked: Boolean)
    fun deleteItem(id: Int)
}
