/*
 * Feeds a RecyclerView for one post, showing a post info header, a comments label, ad rows,
 * comments and replies, plus an optional loading footer placed after the submitted items.
 * getItemViewType maps each PostContent subtype to a private view type constant, and
 * onCreateViewHolder builds the matching holder; most holders read items back through itemGetter
 * and report clicks to the PostListener. Edits copy currentList, change the copy inside
 * lockCurrentList and resubmit it, so DiffCallback decides which rows rebind. Like and blur
 * changes also send string payloads through notifyItemChanged. The footer lives only in hasFooter,
 * outside the submitted list.
 */
package com.ralvidor.babyinside.ui.adapters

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
import com.ralvidor.babyinside.ui.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.ui.adapters.viewholders.posts.post.CommentReplyViewHolder
import com.ralvidor.babyinside.ui.adapters.viewholders.posts.post.PostCommentViewHolder
import com.ralvidor.babyinside.ui.adapters.viewholders.posts.post.ViewHolderCommentsLabel
import com.ralvidor.babyinside.ui.adapters.viewholders.posts.post.ViewHolderPostAds
import com.ralvidor.babyinside.ui.adapters.viewholders.posts.post.ViewHolderPostInfo
import com.ralvidor.babyinside.ui.adapters.viewholders.posts.post.ViewHolderSimple

import kotlinx.coroutines.sync.Mutex

class PostAdapter(private val postClickListener: PostListener,
                  private val postAdsLoadedRunnable: Runnable?,
                  private val adViewCreatorProvider: AdViewCreatorProvider?
) : BaseListAdapter<PostContent>(DiffCallback())  {

    /**
     * Passes null for postAdsLoadedRunnable, so ad holders built by this adapter get no load
     * callback.
     */
    constructor(
        postClickListener: PostListener,
        adViewCreatorProvider: AdViewCreatorProvider?
    ) : this(postClickListener, null, adViewCreatorProvider)

    /**
     * When true, getItemCount reports one extra position past the submitted items, and that
     * position is shown as the loading row.
     */
    private var hasFooter = false

    /**
     * Held by lockCurrentList while its action edits the copied list.
     */
    private val mutex = Mutex()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val viewHolder = when (viewType) {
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
            // adViewCreatorProvider is asserted non-null here, so a PostCommentAds item can only
            // be shown when the adapter was built with a provider.
            POST_ADS -> ViewHolderPostAds(
                parent,
                R.layout.view_list_item_post_ads,
                postAdsLoadedRunnable,
                adViewCreatorProvider!!
            )
            POST_COMMENTS_LABEL -> ViewHolderCommentsLabel(
                parent,
                R.layout.view_comments_title,
                postClickListener,
                itemGetter
            )
            POST_LOADING -> ViewHolderSimple(
                parent,
                R.layout.view_post_list_item_loading
            )
            else -> throw IllegalArgumentException("Invalid viewType[$viewType]")
        }
        return viewHolder
    }

    /**
     * The footer check uses super.getItemCount(), the submitted list size: with 3 items and a
     * footer, position 3 is POST_LOADING and positions 0 to 2 come from getItem.
     */
    override fun getItemViewType(position: Int): Int =
        if (hasFooter && position == super.getItemCount()) {
            POST_LOADING
        } else {
            val item = getItem(position)
            when (item) {
                is PostItem -> POST_CONTENT
                is PostCommentLabel -> POST_COMMENTS_LABEL
                is PostCommentAds -> POST_ADS
                is PostComment -> {
                    // Top-level comments and replies share the PostComment type, and isReply picks
                    // the layout.
                    if (item.isReply) {
                        POST_COMMENT_REPLY
                    } else {
                        POST_COMMENT
                    }
                }
                else -> {
                    // Any other PostContent subtype fails fast rather than getting a holder.
                    throw IllegalArgumentException("Invalid position[$position]")
                }
            }
        }

    override fun getItemCount(): Int = super.getItemCount() + (if (hasFooter) 1 else 0)

    fun updatePostInfoStatus(inFavorites: Boolean? = null,
                             isLiked: Boolean? = null,
                             isIAmFollower: Boolean? = null,
                             isCommentsNotify: Boolean? = null,
                             isNotificationsDisable: Boolean? = null
    ) {
        lockCurrentList {
            // The post is expected at index 0, so an empty list throws here. If the first item is
            // not a PostItem, nothing changes, but the copy is still resubmitted.
            val postInfo = it[0]
            if (postInfo is PostItem) {
                // Builds a new PostItem from the old one and the given flags, each of which
                // defaults to null.
                it[0] = PostItem(
                    postInfo,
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
            list.filter {
                // Matches a top-level item by id, or a PostComment holding a child with that id;
                // only the first match is used.
                it.id == commentId || (it is PostComment && it.childComments.any { it.id == commentId })
            }.firstOrNull()?.let {
                if (it is PostComment) {
                    var currentCommented: PostContent = it
                    // When the match is the parent, the liked comment is taken from its
                    // childComments, while the row notified below stays the parent's index.
                    if (it.id != commentId) {
                        currentCommented = it.childComments.first { it.id == commentId }
                    }
                    val postComment = currentCommented as PostComment
                    postComment.isLiked = isLiked
                    // Example: a comment with 4 likes becomes 5 when liked and 3 when unliked.
                    if (isLiked == true) {
                        postComment.numberOfLikes = postComment.numberOfLikes + 1
                    } else {
                        postComment.numberOfLikes = postComment.numberOfLikes - 1
                    }
                    // The payload reaches onBindViewHolder in its payloads list instead of
                    // triggering a full rebind.
                    notifyItemChanged(list.indexOf(it), CHANGE_LIKED_PAYLOAD)
                }
            }
        }
    }

    fun addFooter() {
        if (!hasFooter) {
            hasFooter = true
            // The footer sits right after the items, so with 10 items it is inserted at position
            // 10.
            notifyItemInserted(currentList.size)
        }
    }

    fun removeFooter() {
        if (hasFooter) {
            hasFooter = false
            notifyItemRemoved(currentList.size)
        }
    }

    fun deleteItem(postId: Int) {
        lockCurrentList {
            // Only top-level items are searched, and only the first one with that id is removed;
            // with no match the list is resubmitted unchanged.
            val indexOfPost = it.indexOfFirst { it.id == postId }
            if (indexOfPost >= 0) {
                it.removeAt(indexOfPost)
            }
        }
    }

    /**
     * Works on currentList as it is, without copying or resubmitting, and only re-notifies the
     * row; a child id resolves to its parent's row.
     */
    fun applyDisableBlur(postId: Int) {
        val list = currentList
        val indexOfPost = list.indexOfFirst {
            it.id == postId
                    || (it is PostComment && it.childComments?.any { it.id == postId } == true)
        }
        if (indexOfPost >= 0) {
            notifyItemChanged(indexOfPost, DISABLE_BLUR_PAYLOAD)
        }
    }

    private fun lockCurrentList(action: (MutableList<PostContent>) -> Unit) {
        // toMutableList gives a separate list to edit, so the action never touches the list the
        // adapter is currently showing.
        val list = currentList.toMutableList()
        mutex.tryLock(list)
        action(list)
        mutex.unlock()
        // Resubmitting the edited copy lets the diff find the changed rows.
        submitList(list)
    }

    private class DiffCallback : DiffUtil.ItemCallback<PostContent>() {

        override fun areItemsTheSame(
            oldItem: PostContent,
            newItem: PostContent
        ): Boolean {
            // Rows are identified by id alone, so a changed item with the same id is treated as an
            // update, not a move.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PostContent,
            newItem: PostContent
        ): Boolean {
            // Content equality uses the items' own equals.
            return oldItem == newItem
        }
    }

    /**
     * Lets view holders look up items by position without holding the adapter itself.
     */
    interface ItemGetter {
        fun getItem(position: Int): PostContent
    }

    interface PostListener : PostsAdapter.PostsListener {

        fun isNeedHideReply(): Boolean

        fun onLikeCommentClick(commentId: Int, isLiked: Boolean)

        fun onLoadMoreReplies(mainComment: PostComment)

        fun onReplyClick(comment: PostComment)

        fun onClickCommentsSettings()

        fun onClickImages(urls: List<String>, selectedUrl: String)

        fun onOpenUserProfile(user: User)

        fun onClickCommentActions(comment: PostComment)

        fun onClickShockContentWarningOpen()

        fun onCommentShockContentWarningOpen(comment: PostComment)

    }

    /**
     * Delegates to the list adapter's getItem, so holders read whatever list was last submitted.
     */
    private val itemGetter = object : ItemGetter {
        override fun getItem(position: Int): PostContent = this@PostAdapter.getItem(position)
    }

    companion object {

        /**
         * View type values only need to be distinct from one another.
         */
        private const val POST_ADS = 2737

        private const val POST_CONTENT = 5382

        private const val POST_COMMENTS_LABEL = 3821

        private const val POST_COMMENT = 5642

        private const val POST_COMMENT_REPLY = 4452

        private const val POST_LOADING = 4832

        /**
         * Public so view holders can recognise the payload in onBindViewHolder.
         */
        const val CHANGE_LIKED_PAYLOAD = "CHANGE_LIKED_PAYLOAD"

        const val DISABLE_BLUR_PAYLOAD = "DISABLE_BLUR_PAYLOAD"

    }

}
