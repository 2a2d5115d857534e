/*
 * Declares post-action calls, and @OneExecution makes each queued call run once.
 */
package com.ralvidor.babyinside.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PostsActionView : BaseMvpView {
    fun dismiss()
    /**
     * Empty default bodies let an implementer override only the notifications it needs; dismiss
     * alone has no body.
     */
    fun notifyPostDeleted() {}
    fun notifyUserSubscribeStatusChange(isSubscribed: Boolean) {}
    fun notifyUserCommentNotifyStatusChange(isNotify: Boolean) {}
    fun notifyUserBlockedStatusChange(isBlocked: Boolean) {}
    fun notifyPostHided() {}
    fun updateFavoritesStatus(postId: Int, inFavorite: Boolean) {}
    fun updateUserStatus(isSelfPost: Boolean) {}
    fun updateNotificationsDisableStatus(postId: Int, isDisabled: Boolean) {}
}
