package com.ralvidor.babyinside.data.model.posts

import com.ralvidor.babyinside.data.model.user.User
import java.io.Serializable
import java.util.Date

/**
 * A comment of a post. commentId is the comment it answers (null for a top-level comment);
 * childComments holds the replies loaded so far, childCommentsCount all of them.
 */
data class PostComment(
    override val id: Int,
    val user: User,
    val commentId: Int?,
    val content: String,
    var numberOfLikes: Int,
    var isLiked: Boolean,
    val images: List<PostItemImage>,
    val childComments: List<PostComment>,
    val childCommentsCount: Int,
    val createdTimestamp: Date,
    val isShocked: Boolean,
    val isBlocked: Boolean,
    val isMyFollower: Boolean,
    val isIAmFollower: Boolean,
    val answeredOn: String?
) : PostContent, Serializable {

    /**
     * Null until set after parsing; toComplain sends an empty string in its place.
     */
    var formattedDate: String? = null

    /**
     * -1 until the post's id is set; toComplain copies whatever is here into the complaint.
     */
    var postId: Int = -1

    /**
     * True while the server holds more replies than childComments.
     */
    var needLoadMoreReplies: Boolean = false

    /**
     * A reply to another comment rather than a comment of the post itself.
     */
    val isReply: Boolean get() = commentId != null

    override val contentId: Int get() = id

    override val idField: String get() = id.toString()

    /**
     * Sorted by creation time in milliseconds.
     */
    override val sortField: Long get() = createdTimestamp.time

    /**
     * Run after childComments and childCommentsCount are set: 5 replies on the server with 2
     * loaded gives true, 2 of 2 gives false.
     */
    fun prepareChildComments() {
        needLoadMoreReplies = childCommentsCount > childComments.size
    }

    fun toComplain() = ComplainModel(
        user = user,
        id = Ids.Comment(postId, id),
        content = content,
        formattedDate = formattedDate.orEmpty(),
        type = ComplainType.Comment
    )
}
