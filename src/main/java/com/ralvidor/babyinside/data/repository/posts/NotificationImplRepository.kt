/*
 * Connects the notifications contract to the network Api, stored preferences and
 * PostNotificationCache. Read, read-all and delete call the server first, then cancel the matching
 * system notifications, but only once the server call completes. Incoming alerts come from the
 * cache, and outgoing ones are handed to it. The unread counter is refreshed by a request for one
 * item whose nonReadCount is written to preferences, with 0 used when it is null.
 */
package com.ralvidor.babyinside.data.repository.posts

import android.content.Context

import com.google.gson.Gson
import com.ralvidor.babyinside.data.model.posts.PostNotifications
import com.ralvidor.babyinside.data.network.Api
import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationType
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.platform.NotificationHelper
import com.ralvidor.babyinside.platform.PostNotificationCache

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Internal, so callers get it through the NotificationsRepository factory function. Note that read
 * cancels the system notification by id.hashCode() of its String id, while delete cancels by the
 * Int id itself.
 */
internal class NotificationImplRepository(
    private val context: Context,
    private val gson: Gson,
    private val api: Api,
    private val repositoryPreferences: RepositoryPreferences,
    private val postNotificationCache: PostNotificationCache
) : NotificationsRepository {

    /**
     * Returns the cache's stream without wrapping it, so subscribers receive exactly what the
     * cache emits and no request is sent to the server.
     */
    override fun getNewNotificationObservable(): Observable<PostNotificationCache.Notification> =
        postNotificationCache.getObservable()

    /** Обновить кол-во необработанных уведомлений */
    override fun getUpdateUnreadNotificationsCount(): Completable =
        api.getPostNotifications(1, 0, "read")
            .doOnSuccess { repositoryPreferences.unreadPostNotificationsCount = it.nonReadCount ?: 0 }
            .ignoreElement()

    /** Получить список уведомлений */
    override fun getList(limit: Int, offset: Int): Single<PostNotifications> = api.getPostNotifications(
        limit,
        offset,
        "read&created_timestamp"
    ).map { it.toModel(context, gson) }

    /** Прочитать все уведомления */
    override fun readAll(): Completable =
        api.readAllNotifications()
            .doOnComplete { NotificationHelper.cancelAllNotifications(context) }

    /** Прочитать конкретное уведомление */
    override fun read(id: String): Completable =
        api.readNotification(id)
            .doOnComplete { NotificationHelper.cancelNotification(context, id.hashCode()) }

    /** Удалить уведомление */
    override fun delete(id: Int): Completable = api.deleteNotification(id)
        .doOnComplete { NotificationHelper.cancelNotification(context, id) }


    /** Обработать исходящее оповещение */
    override fun notify(
        type: PostNotificationType,
        postId: Int,
        commentId: Int?,
        userId: Int?
    ) = postNotificationCache.post(type, postId, commentId, userId)
}
