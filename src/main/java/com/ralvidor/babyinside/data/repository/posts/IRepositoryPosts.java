/*
 * Declares post operations as RxJava types: creating and editing with a title, text and image
 * list, deleting, favorites, complaints, and lists paged by limit and offset.
 */
package com.ralvidor.babyinside.data.repository.posts;

import com.ralvidor.babyinside.data.model.posts.PostItem;
import com.ralvidor.babyinside.data.model.posts.PostList;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface IRepositoryPosts {

    Single<PostItem> createPost(String title, String text, List<String> images);

    Single<PostItem> editPost(PostItem post, String title, String text, List<String> images);

    Completable deletePost(int postId);

    Completable addPostToFavorites(Integer postId);

    Completable removePostFromFavorites(Integer postId);

    Completable createComplain(int postId, String message);

    /**
     * Category and favorite are boxed, so they can be passed as null, unlike the paging ints.
     */
    Single<PostList> getPostsFeed(Integer categoryId, Boolean favorite, int limit, int offset);

    Single<PostList> getPosts(int limit, int offset);

    Single<PostItem> getPost(int postId);

    Single<PostItem> getPostFeed(int postId);
}
