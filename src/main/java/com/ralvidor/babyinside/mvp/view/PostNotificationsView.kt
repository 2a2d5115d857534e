/*
 * Declares how a notifications list screen is told about its data, loading and errors.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.posts.PostNotification

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface PostNotificationsView : BaseMvpView {
    /**
     * Overrides the class-level one-shot strategy, so the latest list is kept and redelivered to
     * views that attach.
     */
    @AddToEndSingle
    fun setNotifications(notifications: List<PostNotification>)

    fun showLoadNotificationsError()

    fun hideLoadNotificationsError()

    fun updateLoadingNotificationsVisibility(visible: Boolean)

    fun cancelLoading()
}
