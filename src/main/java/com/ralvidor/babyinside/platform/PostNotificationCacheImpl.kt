/*
 * Relays each post call to current observers as a Notification through a PublishSubject. Nothing
 * is stored, so a subscriber only gets notifications posted after it subscribes.
 */
package com.ralvidor.babyinside.platform

import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationType

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class PostNotificationCacheImpl : PostNotificationCache {
    private val subject = PublishSubject.create<PostNotificationCache.Notification>()

    /**
     * hide() hands out a plain Observable, so observers cannot push into the subject.
     */
    override fun getObservable(): Observable<PostNotificationCache.Notification> = subject.hide()

    override fun post(type: PostNotificationType, postId: Int, commentId: Int?, userId: Int?) {
        subject.onNext(PostNotificationCache.Notification(type, postId, commentId, userId))
    }
}
