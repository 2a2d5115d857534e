/*
 * Lists the kinds of remote notifications about posts and comments.
 */
package com.ralvidor.babyinside.data.model.posts;

public enum PostRemoteNotificationType {
    CommentAnswer,
    CommentCreated,
    PostModerationBlocked
}
