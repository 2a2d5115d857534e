/*
 * Implements notification access over the REST API and maps response DTOs to models with one Gson
 * built at construction. The three reads all call getPostNotifications and differ only in its
 * first two arguments and in page size. The two writes pass straight through to the API.
 */
package com.ralvidor.babyinside.data.repository.posts;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvidor.babyinside.data.model.posts.PostNotification;
import com.ralvidor.babyinside.data.model.posts.PostNotifications;
import com.ralvidor.babyinside.data.network.RestApi;
import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationsDto;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Optional;

public class RepositoryNotification implements IRepositoryNotifications {
    private final RestApi api;

    private final Gson gson;

    public RepositoryNotification(RestApi api) {
        this.api = api;
        this.gson = new GsonBuilder().create();
    }

    @Override
    public Single<PostNotifications> getNotifications(int limit, int offset) {
        return api.getPostNotifications(null, null, limit, offset).map(it -> it.toModel(gson));
    }

    @Override
    public Maybe<PostNotification> getNotification(int notificationId) {
        // Requests one item at offset 0. An empty list gives an empty Optional, which the filter
        // turns into a Maybe that completes without a value.
        return api.getPostNotifications(null, notificationId, 1, 0).map(it -> {
            return it.getNotifications().stream().findFirst().map(e -> e.toModel(gson));
        }).filter(Optional::isPresent).map(Optional::get);
    }

    @Override
    public Single<Integer> getUnReadNotificationsCount() {
        // Only the count is read, so one item per page is enough.
        return api.getPostNotifications(false, null, 1, 0).map(PostNotificationsDto::getCount);
    }

    @Override
    public Completable readAllNotifications() {
        return api.readAllNotifications();
    }

    @Override
    public Completable readNotification(int notificationId) {
        return api.readNotifications(notificationId);
    }
}
