/*
 * Declares the profile post screen contract over BasePostView of PostListItem, adding title,
 * error, user-action dialog and page-refresh calls, all marked @OneExecution.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.posts.PostListItem
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PostProfileView: BasePostView<PostListItem> {

    fun updateTitle(name: String, isSelfProfile: Boolean)
    fun setErrorVisibility(visible: Boolean, isInternet: Boolean, title: Int, description: Int)
    fun openUserActionsDialog(iAmSubscribed: Boolean, isBlocked: Boolean)
    fun refreshCurrentPage()

}
