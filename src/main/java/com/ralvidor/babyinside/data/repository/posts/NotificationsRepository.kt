package com.ralvidor.babyinside.data.repository.posts

import com.ralvidor.babyinside.data.model.posts.PostNotifications
import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationType
import com.ralvidor.babyinside.platform.PostNotificationCache

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** Репозиторий Уведомлений */
interface NotificationsRepository {

    /** Подписаться на входящие оповещения */
    fun getNewNotificationObservable(): Observable<PostNotificationCache.Notification>

    /** Обновить кол-во необработанных уведомлений */
    fun getUpdateUnreadNotificationsCount(): Completable

    /** Получить список уведомлений */
    fun getList(limit: Int, offset: Int): Single<PostNotifications>

    /** Прочитать все уведомления */
    fun readAll(): Completable

    /** Прочитать конкретное уведомление */
    fun read(id: String): Completable

    /** Удалить уведомление */
    fun delete(id: Int): Completable

    /**
     * Обработать исходящее оповещение
     * @param type Тип уведомления
     * @param postId id поста-получателя уведомления
     * @param commentId id комментария во входящем посте и в комментарии ответного поста
     * @param userId id пользователя-получателя уведомления
     */
    fun notify(
        type: PostNotificationType,
        postId: Int,
        commentId: Int?,
        userId: Int?
    )
}
