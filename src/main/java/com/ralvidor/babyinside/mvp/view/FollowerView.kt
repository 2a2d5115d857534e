/*
 * Declares the followers screen contract: a follower list and a one-time user-removal notice.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.posts.PostFollower
import moxy.viewstate.strategy.alias.OneExecution

interface FollowerView : BaseMvpView {
    fun setItems(items: List<PostFollower>)

    @OneExecution
    fun notifyUserDeleteFromFollowers(userId: Int)
}
