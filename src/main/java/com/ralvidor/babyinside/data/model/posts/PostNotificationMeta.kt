package com.ralvidor.babyinside.data.model.posts

/**
 * The data of a notification, by its type; Gson fills the subclass that the type names.
 */
abstract class PostNotificationMeta {

    /**
     * The name of the user whom the notification is about, put into its title; system notices
     * have none.
     */
    fun getText(): String = when (this) {
        is FollowerMeta -> userName
        is LeftCommentMeta -> userName
        is NewCommentMeta -> userName
        is LikePostMeta -> userName
        is LikeCommentMeta -> userName
        is InviteReadPostMeta -> userName
        is PostAfterBreakMeta -> userName
        is PostCommentedForSubscribers -> userName
        is AuthorCommentedHisPost -> userName
        else -> ""
    }
}
