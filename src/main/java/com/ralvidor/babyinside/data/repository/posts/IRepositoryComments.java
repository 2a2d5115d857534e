/*
 * Declares comment operations for posts as RxJava types: reads paged by limit and offset, a count,
 * lookup by id, creating comments and replies, and editing and deleting as Completables.
 */
package com.ralvidor.babyinside.data.repository.posts;

import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.posts.PostComments;
import com.ralvidor.babyinside.data.model.user.User;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface IRepositoryComments {

    Single<PostComments> getComments(int postId, int limit, int offset);

    Single<Integer> getCommentsCount(int postId);

    Single<PostComments> getReplyComments(int postId, int commentId, int limit, int offset);

    Single<PostComment> getComment(int commentId);

    Single<PostComment> createComment(int postId, String title);

    /**
     * A reply carries the post id, the parent comment id and the user it answers.
     */
    Single<PostComment> createReply(int postId, int commentId, String title, User toUser);

    Completable updateComment(int commentId, String title);

    Completable deleteComment(int commentId);
}
