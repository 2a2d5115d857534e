package com.ralvidor.babyinside.data.network.dto.posts

/**
 * The kinds of notification; type is the server's code. NewTitle and OldTitle are never sent:
 * they head the unread and read parts of the list.
 */
enum class PostNotificationType(val type: Int) {
    /**
     * Codes run from 1 to 16 without gaps; each code the server adds needs its own entry here.
     */
    FollowToYou(1),
    LeftCommentOnPost(2),
    AnswerComment(3),
    LikePost(4),
    LikeComment(5),
    InviteFollowerReadPost(6),
    PostAfterBreak(7),
    Warning(8),
    PostDeleted(9),
    CommentDeleted(10),
    AnswerDeleted(11),
    PostImageHidden(12),
    CommentImageHidden(13),
    Restriction(14),
    PostCommentedForSubscribers(15),
    AuthorCommentedHisPost(16),
    /**
     * Negative, so these header rows differ from every server code above.
     */
    NewTitle(-1),
    OldTitle(-2)
}
