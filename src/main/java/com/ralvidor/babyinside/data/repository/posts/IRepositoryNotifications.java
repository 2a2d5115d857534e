/*
 * Declares notification reads and read-marking as RxJava types. A single lookup is a Maybe, so it
 * can complete empty when nothing matches.
 */
package com.ralvidor.babyinside.data.repository.posts;

import com.ralvidor.babyinside.data.model.posts.PostNotification;
import com.ralvidor.babyinside.data.model.posts.PostNotifications;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface IRepositoryNotifications {

    Single<PostNotifications> getNotifications(int limit, int offset);

    Maybe<PostNotification> getNotification(int notificationId);

    Single<Integer> getUnReadNotificationsCount();

    Completable readAllNotifications();

    Completable readNotification(int notificationId);
}
