/*
 * Declares the blocked users list update and a one-shot notice that a user was removed from the
 * block list.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.posts.PostBlockedUser
import moxy.viewstate.strategy.alias.OneExecution

interface BlackListView : BaseMvpView {
    fun setItems(items: List<PostBlockedUser>)

    @OneExecution
    fun notifyUserDeleteFromBlockList(userId: Int)
}
