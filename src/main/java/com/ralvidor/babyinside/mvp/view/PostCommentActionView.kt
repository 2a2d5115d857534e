/*
 * Declares the callbacks a presenter sends to a comment action screen, each delivered once.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PostCommentActionView : BaseMvpView {
    fun updateCommentStatus(isSelfComment: Boolean)

    fun notifyCommentDeleted()

    fun notifyUserSubscribed()

    fun dismiss()

    fun exit()
}
