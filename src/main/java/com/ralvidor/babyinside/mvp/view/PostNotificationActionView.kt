/*
 * Declares what a notification action screen is told after a notification changes.
 */
package com.ralvidor.babyinside.mvp.view

interface PostNotificationActionView : BaseMvpView {
    fun notifyNotificationDeleted()

    fun notifyReadStatusChange()
}
