/*
 * Builds the list shown for one post: the post, an ad slot and a comment-count label at fixed
 * leading positions, then comments loaded from the comments repository. init must run before any
 * load, because it stores the post id and sort order that every request uses. The first load pairs
 * the post with its first eight comments, and later pages come from getItems. add, remove and
 * loadMoreReply each copy the current list from itemsSubject, edit the copy and publish it with
 * onNext.
 */
package com.ralvidor.babyinside.data.repository.paginator.paginators

import com.ralvidor.babyinside.data.model.posts.CommentsSortOrder
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.model.posts.PostCommentAds
import com.ralvidor.babyinside.data.model.posts.PostCommentLabel
import com.ralvidor.babyinside.data.model.posts.PostContent
import com.ralvidor.babyinside.data.model.posts.PostItem
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationList
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.paginator.params.PostParams
import com.ralvidor.babyinside.data.repository.posts.RepositoryComments
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.platform.extensions.mutableCopyOf

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PostPaginatorImpl(
    private val repositoryPosts: RepositoryPosts,
    private val repositoryComments: RepositoryComments
) : PostPaginator() {
    private var commentsOrder: CommentsSortOrder? = null
    /**
     * Stays -1 until init receives PostParams.
     */
    private var postId: Int = -1

    override val applySorting: Boolean
        get() = false

    /**
     * Params of any other type are ignored, so earlier values stay in place.
     */
    override fun init(params: IPaginatorParams) {
        if (params is PostParams) {
            postId = params.postId
            commentsOrder = params.order
        }
    }

    override fun getInitItems(): Single<PaginationList<PostContent>> {
        // Both requests must succeed. If either fails, the zipped Single fails.
        return Single.zip(
            getPostSingle(),
            getItems(0, 8),
            { postItem, response ->
                val items = mutableListOf<PostContent>()
                items.add(POST_INDEX, postItem)
                // The ad and label take the post's time plus 1 and plus 2. A post created at 1000
                // gives 1001 and 1002.
                items.add(ADS_INDEX, PostCommentAds(postItem.createdTimestamp.time + 1L))
                // With no comments the label is left out, so comments would begin at index 2. add
                // inserts the label later when it is missing.
                if (response.count > 0) {
                    items.add(
                        COMMENTS_LABEL_INDEX,
                        PostCommentLabel(response.count, postItem.createdTimestamp.time + 2)
                    )
                }
                items.addAll(response.list)
                // The page count comes from the server's total, not from the number of items
                // loaded here.
                calculatePagesCount(response.count)
                PaginationList(response.count, items)
            })
    }

    override fun getItems(offset: Int, limit: Int): Single<PaginationList<PostContent>> {
        // The repository takes limit before offset, the reverse of this method's parameters.
        // Replies are prepared on each comment before the page is wrapped.
        return repositoryComments.getComments(postId, commentsOrder, limit, offset).map {
            it.comments.forEach { comment ->
                comment.prepareChildComments()
            }
            PaginationList(it.count, it.comments)
        }
    }

    override fun add(item: PostContent) {
        val items = itemsSubject.value.orEmpty().mutableCopyOf()
        // An item whose id is already present, at top level or as a nested reply, is ignored, so
        // repeated events don't add it twice.
        if (items.any { it.id == item.id || (it is PostComment && it.childComments?.any { child -> child.id == item.id } == true) }) return
        // Replies are nested inside their parent. The label is adjusted for every new item,
        // replies included.
        if (item is PostComment) {
            addComment(items, item)
        }
        addOrUpdateCommentsLabel(items, item)
        itemsSubject.onNext(items)
    }

    override fun remove(item: PostContent) {
        val items = itemsSubject.value.orEmpty().mutableCopyOf()
        // Nothing is published when the id appears neither at top level nor among any comment's
        // loaded replies.
        if (items.any { it.id == item.id || (it is PostComment && it.childComments?.any { child -> child.id == item.id } == true) }) {
            if (item is PostComment) {
                removeComment(items, item)
            }
            removeCommentsLabel(items, item)
            itemsSubject.onNext(items)
        }
    }

    override fun loadMoreReply(mainComment: PostComment) {
        // The offset is the number of replies already loaded. With 3 loaded, the next 8 are
        // requested from offset 3.
        val currentReplyComment = mainComment.childComments.size
        compositeDisposable.add(
            repositoryComments.getReplyComments(
                postId,
                mainComment.id,
                8,
                currentReplyComment.takeIf { it > 0 } ?: 0
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseReplies ->
                    val items = itemsSubject.value.orEmpty().mutableCopyOf()
                    // indexOf compares by equality. If the parent has since been replaced by a
                    // changed copy, for example after add, this lookup fails and the response is
                    // dropped.
                    val position = items.indexOf(mainComment)
                    if (position >= 0) {
                        val comments = mainComment.childComments + responseReplies.comments
                        val commentsNotEqual =
                            comments.sortedBy { it.createdTimestamp }.distinctBy { it.id }
                        val updatedMainComment = mainComment.copy(
                            childComments = commentsNotEqual
                        )
                        updatedMainComment.formattedDate = mainComment.formattedDate
                        // More replies remain when the response carries a non-empty next value.
                        updatedMainComment.needLoadMoreReplies =
                            responseReplies.next.isNullOrEmpty().not()
                        items[position] = updatedMainComment
                        itemsSubject.onNext(items)
                    }
                }, { error ->
                    error.printStackTrace()
                })
        )
    }

    private fun getPostSingle(): Single<PostItem> {
        // The post is stamped with the id it was requested by.
        return repositoryPosts.getPost(postId).doOnSuccess { it.postId = postId }
    }

    private fun addOrUpdateCommentsLabel(items: MutableList<PostContent>, added: PostContent) {
        val comments = items.filterIsInstance<PostComment>()
        val commentsLabel = items.filterIsInstance<PostCommentLabel>().firstOrNull()
        if (commentsLabel == null) {
            // A label can be created only when index 0 holds the post. Its count is the number of
            // top-level comments in the list.
            val post = items[0] as? PostItem ?: return
            items.add(
                COMMENTS_LABEL_INDEX,
                PostCommentLabel(comments.size, post.createdTimestamp.time + 2)
            )
        } else if (added is PostComment && !added.isReply) {
            // The label holds the server's total, of which only a page may be loaded: a new
            // top-level comment adds one to it.
            items[COMMENTS_LABEL_INDEX] = commentsLabel.copy(commentsLabel.commentsCount + 1)
        }
    }

    private fun removeCommentsLabel(items: MutableList<PostContent>, removed: PostContent) {
        val commentsLabel = items.filterIsInstance<PostCommentLabel>().firstOrNull()
        // When no top-level comments remain, the entry at index 2 is removed. This relies on the
        // label sitting there.
        if (items.filterIsInstance<PostComment>().isEmpty()) {
            items.removeAt(COMMENTS_LABEL_INDEX)
        } else if (commentsLabel != null && removed is PostComment && !removed.isReply) {
            items[COMMENTS_LABEL_INDEX] = commentsLabel.copy(commentsLabel.commentsCount - 1)
        }
    }

    private fun addComment(items: MutableList<PostContent>, newComment: PostComment) {
        // A comment whose commentId matches an item in the list is a reply to that item.
        val parent = items.firstOrNull { it.id == newComment.commentId }
        if (parent is PostComment) {
            val position = items.indexOf(parent)
            if (position >= 0) {
                val updatedParent = parent.copy(
                    childComments = parent.childComments + newComment,
                    childCommentsCount = parent.childCommentsCount + 1
                )
                updatedParent.formattedDate = parent.formattedDate
                items[position] = updatedParent
            }
        } else {
            when (commentsOrder) {
                // Under Recent, a new top-level comment is shown only when the first or last page
                // is loaded. Otherwise it is not added to the list.
                CommentsSortOrder.Recent -> {
                    if (isFirstPage || isLastPage) {
                        items.add(newComment)
                    }
                }
                CommentsSortOrder.First -> {
                    // Under First, the comment goes just before the first existing comment. With
                    // no comments yet, it is appended.
                    var index = -1
                    for ((i, item) in items.withIndex()) {
                        if (item is PostComment) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        items.add(index, newComment)
                    } else {
                        items.add(newComment)
                    }
                }
                else -> {
                    items.add(newComment)
                }
            }
        }
    }

    private fun removeComment(items: MutableList<PostContent>, deletedComment: PostComment) {
        val parent = items.firstOrNull { it.id == deletedComment.commentId }
        if (parent is PostComment) {
            val position = items.indexOf(parent)
            if (position >= 0) {
                // Only the loaded replies are filtered, but the parent's total count drops by one
                // either way.
                val childComments = parent.childComments.filter { it.id != deletedComment.id }
                val updatedParent = parent.copy(
                    childComments = childComments,
                    childCommentsCount = parent.childCommentsCount - 1
                )
                updatedParent.formattedDate = parent.formattedDate
                items[position] = updatedParent
            }
        } else {
            // A top-level comment is removed by id, so an equal-content copy does not need to
            // match.
            items.removeIf { it.id == deletedComment.id }
        }
    }

    companion object {
        /**
         * The post, ad and label must keep these positions, because the label code reads and
         * writes index 2 directly.
         */
        private const val POST_INDEX = 0
        private const val ADS_INDEX = 1
        private const val COMMENTS_LABEL_INDEX = 2
    }
}
