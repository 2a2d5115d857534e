/*
 * Shows a feed of mixed rows in a RecyclerView: profile header, label, authorization prompt,
 * blocked-account notice and post items, with an optional loading footer after the list.
 * getItemViewType maps each item's class to a view type, and onCreateViewHolder builds the
 * matching holder, giving it the shared listener and, where it needs data, getItem so it can look
 * up its own item. Like, favorite, subscribe, notification and blur updates change the item object
 * in place and send a targeted notifyItemChanged, mostly with a payload. Deletion instead copies
 * the list and resubmits it, so DiffUtil works out the removal. The hasFooter flag is shared by
 * getItemCount, getItemViewType and the footer methods, so all of them must agree on it.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.PostProfileHeader
import com.ralvidor.babyinside.data.model.posts.PostsAccountBlocked
import com.ralvidor.babyinside.data.model.posts.PostsAuthorized
import com.ralvidor.babyinside.data.model.posts.PostsListItemHeader
import com.ralvidor.babyinside.data.model.posts.PostsProfileLabel
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.PostHeaderViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.PostsAccountBlockedViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.PostsAuthorizeViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.PostsItemViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.PostsProfileViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.SimpleViewHolder
import com.ralvidor.babyinside.presentation.view.SectionRecyclerPool

import kotlinx.coroutines.sync.Mutex

/**
 * Takes the listener that the clickable holders call back into, and an optional scroll listener
 * that only onViewAttachedToWindow uses.
 */
class PostsAdapter(
    private val listener: PostsListener,
    private val scrollListener: OnScrollListener? = null,
) : BaseListAdapter<PostListItem>(DiffItemCallback()) {

    /**
     * When true, the adapter reports one extra row at position currentList.size, drawn with the
     * loading layout.
     */
    private var hasFooter = false
    private var mutex = Mutex()

    override fun onViewAttachedToWindow(holder: ViewHolderBase) {
        // Without a scroll listener, no positions are tracked.
        if (scrollListener == null) return

        // Report every tenth position within the first 100 items
        val position = holder.absoluteAdapterPosition
        // Example: positions 10, 20 and so on up to 100 are reported, while 0, 15 and 110 are not;
        // a position is reported again each time its holder reattaches, such as after scrolling
        // back.
        if (position != RecyclerView.NO_POSITION && position in 1 until 101 && position % 10 == 0) {
            scrollListener.onScroll(position)
        }
    }

    /**
     * Unknown view types throw IllegalArgumentException, so every value returned by
     * getItemViewType needs a branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {
            // The loading footer and the label row only inflate a layout and bind no data.
            ITEM_LOADING -> SimpleViewHolder(parent, R.layout.view_post_list_item_loading)
            // Holders that need data get getItem as a function reference and read their item by
            // position themselves.
            ITEM_PROFILE_TYPE -> PostsProfileViewHolder(
                parent,
                R.layout.view_list_item_posts_profile,
                listener,
                ::getItem
            )
            ITEM_PROFILE_LABEL -> SimpleViewHolder(parent, R.layout.view_posts_list_item_label)
            ITEM_PROFILE_HEADER -> PostHeaderViewHolder(
                parent,
                R.layout.view_list_item_posts_header,
                listener,
                ::getItem
            )
            ITEM_VIEW_TYPE -> PostsItemViewHolder(
                parent,
                R.layout.view_list_post_item,
                listener,
                ::getItem
            )
            ITEM_PROFILE_AUTHORIZE -> PostsAuthorizeViewHolder(
                parent,
                R.layout.view_posts_list_item_authorize,
                listener
            )
            ITEM_ACCOUNT_BLOCKED -> PostsAccountBlockedViewHolder(
                parent,
                R.layout.view_list_item_posts_account_blocked,
                listener
            )
            else -> {
                throw IllegalArgumentException("Invalid viewType[$viewType]")
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: 5 list items with the footer on give a count of 6.
        return super.getItemCount() + if (hasFooter) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // This check runs before getItem because the footer position, equal to the list size, has
        // no item behind it; in the example above, position 5 is the footer.
        if (hasFooter && position == super.getItemCount()) return ITEM_LOADING

        // Any item class not listed here is drawn as a regular post row.
        return when (getItem(position)) {
            is PostsListItemHeader -> ITEM_PROFILE_HEADER
            is PostsAccountBlocked -> ITEM_ACCOUNT_BLOCKED
            is PostProfileHeader -> ITEM_PROFILE_TYPE
            is PostsProfileLabel -> ITEM_PROFILE_LABEL
            is PostsAuthorized -> ITEM_PROFILE_AUTHORIZE
            else -> ITEM_VIEW_TYPE
        }
    }

    fun updatePostFavoritesStatus(
        postId: Int,
        isFavorite: Boolean,
    ) {
        // Only the first item with a matching id is updated, and an unknown id does nothing.
        val index = currentList.indexOfFirst { it.id == postId }
        if (index >= 0) {
            val item = currentList[index]
            // The item in currentList is changed in place, so no new list is submitted, and the
            // payload lets the holder rebind just the favorites part.
            item.inFavorite = isFavorite

            notifyItemChanged(index, CHANGE_FAVORITES_PAYLOAD)
        }
    }

    fun updatePostLikedStatus(
        postId: Int,
        isLiked: Boolean,
    ) {
        val index = currentList.indexOfFirst { it.id == postId }
        if (index >= 0) {
            val item = currentList[index]
            item.isLiked = isLiked
            // The local count moves by one in the direction of the new state.
            if (isLiked) {
                item.likesCount++
            } else item.likesCount--

            notifyItemChanged(index, CHANGE_LIKED_PAYLOAD)
        }
    }

    fun updatePostUserSubscribeStatus(
        postId: Int,
        iAmFollower: Boolean,
    ) {
        val index = currentList.indexOfFirst { it.id == postId }
        if (index >= 0) {
            val item = currentList[index]
            item.isIAmFollower = iAmFollower

            notifyItemChanged(index, CHANE_USER_SUBSCRIBES_PAYLOAD)
        }
    }

    fun updatePostNotificationsStatus(
        postId: Int,
        isDisabled: Boolean,
    ) {
        val index = currentList.indexOfFirst { it.id == postId }
        if (index >= 0) {
            val item = currentList[index]
            item.isNotificationsDisabled = isDisabled
            // No payload is passed, so the whole row is rebound.
            notifyItemChanged(index)
        }
    }

    fun deletePost(postId: Int) {
        // Removal works on a copy because currentList cannot be edited; see lockCurrentList.
        lockCurrentList { list ->
            val index = list.indexOfFirst { it.id == postId }
            if (index >= 0) {
                // The row goes when the diff of the submitted list is applied.
                list.removeAt(index)
            }
        }
    }

    fun addFooter() {
        if (!hasFooter) {
            // The flag is set before notifying so that getItemCount already includes the new row
            // at position currentList.size.
            hasFooter = true
            notifyItemInserted(currentList.size)
        }
    }

    fun removeFooter() {
        if (hasFooter) {
            // The flag is cleared first so that the count has already dropped by one when the last
            // position is removed.
            hasFooter = false
            notifyItemRemoved(currentList.size)
        }
    }

    fun applyDisableBlur(itemId: Int) {
        val index = currentList.indexOfFirst { it.id == itemId }
        if (index >= 0) {
            // No item data changes here; the payload only tells the holder at that row to remove
            // its blur.
            notifyItemChanged(index, DISABLE_BLUR)
        }
    }

    val postUser: User? get() {
        // Returns the user of the first profile header in the list, or null when the list has
        // none.
        return this.currentList.filterIsInstance<PostProfileHeader>().firstOrNull()?.user
    }

    // Applies the action to a mutable copy of the current list and submits the result
    private fun lockCurrentList(action: (MutableList<PostListItem>) -> Unit) {
        // A new list instance is needed because ListAdapter ignores a submitList call with the
        // same list reference.
        val newList = currentList.toMutableList()

        // The mutex is held only while the action edits the copy, and submitList runs after it is
        // released.
        mutex.tryLock(newList)

        action.invoke(newList)

        mutex.unlock()

        submitList(newList)
    }

    /**
     * Callbacks for user actions from the row holders; members with default bodies may be left out
     * by implementers.
     */
    interface PostsListener {

        val imagesPool: SectionRecyclerPool

        /**
         * Defaults to false, so post content is shown unless an implementer overrides this.
         */
        fun needToDisablePostContent(postId: Int): Boolean = false

        fun onPostOpen(
            postId: Int,
            openFromPost: Boolean,
        )

        fun onPostImageOpen(
            images: List<String>,
            url: String,
        )

        fun onOpenEditProfile()

        fun onPostActionsOpen(
            anchor: View,
            post: PostListItem,
        )

        fun onLikedClick(
            postId: Int,
            like: Boolean,
        )

        fun onFavoritesClick(
            postId: Int,
            addOrRemove: Boolean,
        )

        fun onShareClick(
            postId: Int,
            userId: Int,
        )

        fun onOpenRulesCenter()

        fun onPostHeaderAvatarOpen(url: String)

        fun onPostShockContentWarningOpen(item: PostListItem)

        fun onOpenAuthorization() {}

        fun onOpenProfilePicture(user: User) {}

        fun onOpenProfileSubscriptions(user: Int) {}

        fun onOpenProfileFollowers(user: Int) {}
    }

    /**
     * Rows are matched by id, and a matched row is redrawn only when the old and new items are not
     * equal.
     */
    private class DiffItemCallback : DiffUtil.ItemCallback<PostListItem>() {

        override fun areContentsTheSame(
            oldItem: PostListItem,
            newItem: PostListItem,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: PostListItem,
            newItem: PostListItem,
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * Receives the positions reported by onViewAttachedToWindow.
     */
    interface OnScrollListener {
        fun onScroll(position: Int)
    }

    companion object {
        /**
         * View type keys returned by getItemViewType and switched on in onCreateViewHolder; each
         * must be distinct.
         */
        private const val ITEM_LOADING = 4832
        private const val ITEM_VIEW_TYPE = 37274
        private const val ITEM_PROFILE_TYPE = 13828
        private const val ITEM_PROFILE_HEADER = 48382
        private const val ITEM_PROFILE_LABEL = 29494
        private const val ITEM_PROFILE_AUTHORIZE = 38481
        private const val ITEM_ACCOUNT_BLOCKED = 39292

        /**
         * Payloads passed to notifyItemChanged so that holders can update one part of a row
         * instead of rebinding all of it.
         */
        const val CHANGE_FAVORITES_PAYLOAD = "CHANGE_FAVORITES_PAYLOAD"
        const val CHANGE_LIKED_PAYLOAD = "CHANGE_LIKED_PAYLOAD"
        const val CHANE_USER_SUBSCRIBES_PAYLOAD = "CHANE_USER_SUBSCRIBES_PAYLOAD"
        const val DISABLE_BLUR = "DISABLE_BLUR_PAYLOAD"
    }
}
