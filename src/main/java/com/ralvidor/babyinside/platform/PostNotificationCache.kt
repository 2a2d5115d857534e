/*
 * Declares a stream of post notifications and a way to push one, each carrying a type, a post id
 * and optional comment and user ids.
 */
package com.ralvidor.babyinside.platform

import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationType

import io.reactivex.Observable

interface PostNotificationCache {
    fun getObservable(): Observable<Notification>
    fun post(type: PostNotificationType, postId: Int, commentId: Int?, userId: Int?)

    class Notification(
        val type: PostNotificationType,
        val postId: Int,
        val commentId: Int?,
        val userId: Int?
    )
}
