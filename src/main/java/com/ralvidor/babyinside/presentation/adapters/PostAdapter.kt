/*
 * Drives a RecyclerView that shows one post followed by its comment rows. Each PostContent in the
 * submitted list is mapped to a view type by its runtime class, and onCreateViewHolder builds the
 * matching holder. An optional loading footer is an extra row past the end of the list; it is
 * tracked only by the hasFooter flag and is never a list element. Most edits go through
 * lockCurrentList, which copies the current list, lets a lambda change the copy and submits it so
 * DiffUtil works out the changes. Like and blur updates instead notify one row with a payload
 * string.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.data.model.posts.PostCommentAds
import com.ralvidor.babyinside.data.model.posts.PostCommentLabel
import com.ralvidor.babyinside.data.model.posts.PostContent
import com.ralvidor.babyinside.data.model.posts.PostItem
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.post.CommentReplyViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.post.PostCommentViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.post.ViewHolderCommentsLabel
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.post.ViewHolderPostAds
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.post.ViewHolderPostInfo
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.post.ViewHolderSimple
import kotlinx.coroutines.sync.Mutex

/**
 * postAdsLoadedRunnable and adViewCreatorProvider are only handed to ad rows, so the provider must
 * be non-null whenever the list holds a PostCommentAds item.
 */
class PostAdapter(
    private val postClickListener: PostListener,
    private val postAdsLoadedRunnable: Runnable?,
    private val adViewCreatorProvider: AdViewCreatorProvider?
) : BaseListAdapter<PostContent>(PostAdapter.DiffCallback()) {

    /**
     * Secondary constructor for callers without an ads-loaded callback; it passes null for
     * postAdsLoadedRunnable.
     */
    constructor(postClickListener: PostListener, adViewCreatorProvider: AdViewCreatorProvider?) : this(postClickListener, null, adViewCreatorProvider)

    private class DiffCallback : DiffUtil.ItemCallback<PostContent>() {
        override fun areItemsTheSame(oldItem: PostContent, newItem: PostContent): Boolean {
            // Rows are matched by id, so an edited item with an unchanged id is treated as an
            // update in place rather than a removal plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PostContent, newItem: PostContent): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * Holders receive this getter instead of a fixed item, so they read whatever item sits at a
     * position in the adapter's current list.
     */
    private val itemGetter: ItemGetter = object : ItemGetter {
        override fun getItem(position: Int): PostContent {
            return this@PostAdapter.getItem(position)
        }
    }

    /**
     * True while the loading row is shown; because that row is not part of currentList, it sits at
     * index currentList.size.
     */
    private var hasFooter = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {
            POST_CONTENT -> ViewHolderPostInfo(
                parent,
                R.layout.view_post_info,
                itemGetter,
                postClickListener
            )

            POST_COMMENT -> PostCommentViewHolder(
                parent,
                R.layout.view_post_comment_list_item,
                postClickListener,
                itemGetter
            )

            POST_COMMENT_REPLY -> CommentReplyViewHolder(
                parent,
                R.layout.view_post_comment_base_list_item,
                postClickListener,
                itemGetter
            )

            POST_COMMENTS_LABEL -> ViewHolderCommentsLabel(
                parent,
                R.layout.view_comments_title,
                postClickListener,
                itemGetter
            )

            POST_LOADING -> ViewHolderSimple(
                parent, R.layout.view_post_list_item_loading
            )

            POST_ADS -> ViewHolderPostAds(
                parent,
                R.layout.view_list_item_post_ads,
                postAdsLoadedRunnable,
                adViewCreatorProvider!!
            )

            else -> throw IllegalArgumentException("Invalid viewType[$viewType]")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer takes the index equal to the list size: with 5 items and a footer,
        // getItemCount is 6 and position 5 is POST_LOADING.
        if (hasFooter && position == super.getItemCount()) {
            return POST_LOADING
        }

        return when (val item = getItem(position)) {
            is PostItem -> POST_CONTENT
            is PostCommentLabel -> POST_COMMENTS_LABEL
            is PostCommentAds -> POST_ADS
            is PostComment -> if (item.isReply) POST_COMMENT_REPLY else POST_COMMENT

            else -> throw IllegalArgumentException("Invalid position[$position]")
        }

    }

    override fun getItemCount() = super.getItemCount() + (if (hasFooter) 1 else 0)

    fun updatePostInfoStatus(
        inFavorites: Boolean? = null,
        isLiked: Boolean? = null,
        isIAmFollower: Boolean? = null,
        isCommentsNotify: Boolean? = null,
        isNotificationsDisable: Boolean? = null
    ) {
        lockCurrentList { list ->
            (list[0] as? PostItem)?.also {
                list[0] = PostItem(
                    it,
                    inFavorites,
                    isLiked,
                    isIAmFollower,
                    isCommentsNotify,
                    isNotificationsDisable
                )
            }
        }
    }

    fun updatePostCommentLikeStatus(commentId: Int, isLiked: Boolean) {
        lockCurrentList { list ->
            val comment =
                list.firstOrNull {
                    it.id == commentId || (it is PostComment && it.childComments!!.any { it.id == commentId })
                }

            if (comment is PostComment) {
                val currentComment =
                    comment.run { if (id == commentId) this else childComments!!.first { it.id == commentId } }
                // The comment object is changed in place, and the copied list holds the same
                // objects. The diff therefore cannot see this change, and the explicit
                // notifyItemChanged with CHANGE_LIKED_PAYLOAD is what updates the row.
                currentComment.isLiked = isLiked
                if (isLiked) {
                    currentComment.numberOfLikes++
                } else {
                    currentComment.numberOfLikes--
                }
                notifyItemChanged(list.indexOf(comment), CHANGE_LIKED_PAYLOAD)
            }
        }
    }


    fun addFooter() {
        if (!hasFooter) {
            hasFooter = true
            // The row is inserted at currentList.size, the same position getItemViewType reports
            // as the footer.
            notifyItemInserted(currentList.size)
        }
    }

    fun removeFooter() {
        if (hasFooter) {
            // hasFooter is cleared before notifying, so the count the RecyclerView reads already
            // excludes the row.
            hasFooter = false
            notifyItemRemoved(currentList.size)
        }
    }

    fun deleteItem(postId: Int) {
        lockCurrentList { list ->
            val index = list.indexOfFirst { it.id == postId }
            if (index >= 0) {
                list.removeAt(index)
            }
        }
    }

    interface ItemGetter {
        fun getItem(position: Int): PostContent
    }

    fun applyDisableBlur(postId: Int) {
        // Unlike the other updates, this leaves the list as it is. It only notifies, with
        // DISABLE_BLUR_PAYLOAD, the top-level row that holds the id, either as itself or as a
        // child comment.
        currentList.indexOfFirst {
            it.id == postId || (it is PostComment && it.childComments?.any { it.id == postId } == true)
        }.run {
            if (this >= 0) {
                notifyItemChanged(this, DISABLE_BLUR_PAYLOAD)
            }
        }
    }

    private val mutex = Mutex()

    // Applies the action to a mutable copy of the current list and submits the result
    private fun lockCurrentList(action: (MutableList<PostContent>) -> Unit) {
        val workList = currentList.toMutableList()

        mutex.tryLock(workList)

        action(workList)

        mutex.unlock()

        // submitList diffs the edited copy against the shown list through DiffCallback.
        submitList(workList)
    }

    interface PostListener : PostsAdapter.PostsListener {
        fun onReplyClick(comment: PostComment)
        fun onLoadMoreReplies(mainComment: PostComment)
        fun onClickImages(urls: List<String>, selectedUrl: String)
        fun onClickShockContentWarningOpen()
        fun onCommentShockContentWarningOpen(comment: PostComment)
        fun onClickCommentsSettings()
        fun onLikeCommentClick(commentId: Int, isLiked: Boolean)
        fun onClickCommentActions(comment: PostComment)
        fun onOpenUserProfile(user: User)
        /**
         * A read-only flag supplied by the listener; this adapter never reads it.
         */
        val isNeedHideReply: Boolean
    }

    companion object {
        /**
         * These payload strings are passed to notifyItemChanged by the like and blur updates.
         */
        const val CHANGE_LIKED_PAYLOAD = "CHANGE_LIKED_PAYLOAD"
        const val DISABLE_BLUR_PAYLOAD = "DISABLE_BLUR_PAYLOAD"
        /**
         * View type ids only need to differ from each other; any other value that reaches
         * onCreateViewHolder throws.
         */
        private const val POST_CONTENT = 0x1506
        private const val POST_COMMENT = 0x160A
        private const val POST_COMMENTS_LABEL = 0xEED
        private const val POST_COMMENT_REPLY = 0x1164
        private const val POST_LOADING = 0x12E0
        private const val POST_ADS = 0xAB1
    }
}
