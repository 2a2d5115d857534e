package com.ralvidor.babyinside.data.model.posts

/**
 * A page of notifications; count is the total, nonReadCount the unread ones on the server.
 */
class PostNotifications(
    val count: Int,
    val nonReadCount: Int,
    val notifications: List<PostNotification>
)
