/*
 * Declares user operations as RxJava types: token auth that yields a string, profile reads and
 * updates, logout, and a profile image update from a path.
 */
package com.ralvidor.babyinside.data.repository.posts;

import com.ralvidor.babyinside.data.model.user.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;

public interface IRepositoryUserPost {

    Single<String> auth(String token);

    Single<User> getUser(int userId);

    Single<User> getCurrentUser();

    Single<User> update(String firstName, String lastName, Date birthday, Boolean enabled);

    Completable logout();

    Single<User> updateUserImage(String path);
}
