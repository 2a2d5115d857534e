/*
 * Adds an unread notifications count update to the shared base view commands.
 */
package com.ralvidor.babyinside.mvp.view

interface BabyView : BaseMvpView {
    fun updateUnreadNotificationsCount(count: Int)
}
