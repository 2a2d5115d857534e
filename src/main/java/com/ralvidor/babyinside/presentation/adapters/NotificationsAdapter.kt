/*
 * Shows post notifications with unread ones first, preceded by generated "new" and "old" section
 * headers, plus an optional loading row at the end. Every list passed to submitList is rebuilt by
 * prepareNotifications before the base adapter diffs it, and deleteNotification resubmits an
 * edited copy through the same path, so headers are always recomputed. The loading footer is not
 * part of currentList; hasFooter adds one extra position after it, and addFooter/removeFooter
 * notify that position directly.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostNotification
import com.ralvidor.babyinside.data.network.dto.posts.PostNotificationType
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.SimpleViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.notifications.NotificationViewHolder
import com.ralvidor.babyinside.presentation.adapters.viewholders.posts.notifications.NotificationsHeaderViewHolder
import com.ralvidor.babyinside.presentation.fragment.posts.NotificationActionsData
import kotlinx.coroutines.sync.Mutex
import java.util.Date

class NotificationsAdapter(private val actionListener: NotificationActionListener) : BaseListAdapter<PostNotification>(DiffCallback()) {

    companion object {
        /**
         * Ids given to the generated header items by getHeader.
         */
        private const val NEW_NOTIFICATION_ID = 4921
        private const val OLD_NOTIFICATION_ID = 4913
        /**
         * View type codes; only their distinctness matters to onCreateViewHolder and
         * getItemViewType.
         */
        private const val OLD_HEADER_TYPE = 2553
        private const val LOADING_TYPE = 8295
        private const val NEW_HEADER_TYPE = 9392
        private const val NOTIFICATION_TYPE = 8525
    }

    /**
     * When true, one extra loading row sits at position currentList.size.
     */
    private var hasFooter = false

    private val mutex = Mutex()

    /**
     * Both header types and normal notifications get getItem so they read the item at their bound
     * position; any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        return when (viewType) {
            OLD_HEADER_TYPE -> SimpleViewHolder(parent, R.layout.view_notification_list_item_old_header)
            LOADING_TYPE -> SimpleViewHolder(parent, R.layout.view_post_list_item_loading)
            NOTIFICATION_TYPE -> NotificationViewHolder(parent, R.layout.view_notification_list_item, actionListener, this::getItem)
            NEW_HEADER_TYPE -> NotificationsHeaderViewHolder(parent, R.layout.view_notification_list_item_header, actionListener, this::getItem)
            else -> throw IllegalArgumentException("Invalid viewType[${viewType}]")
        }
    }

    override fun getItemCount(): Int {
        // With 5 notifications and a footer this returns 6.
        return super.getItemCount() + (if (hasFooter) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items in the list, position 5 is the footer and has no item behind it.
        if (hasFooter && position == super.getItemCount()) {
            return LOADING_TYPE
        }

        return when (getItem(position).type) {
            PostNotificationType.NewTitle -> NEW_HEADER_TYPE
            PostNotificationType.OldTitle -> OLD_HEADER_TYPE
            else -> NOTIFICATION_TYPE
        }
    }

    override fun submitList(list: List<PostNotification>?) {
        // Every submitted list is rebuilt here, including the copies resubmitted by
        // deleteNotification.
        super.submitList(prepareNotifications(list))
    }

    fun addFooter() {
        if (!hasFooter) {
            hasFooter = true
            // The footer is inserted just past the last list item.
            notifyItemInserted(currentList.size)
        }
    }

    fun removeFooter() {
        if (hasFooter) {
            hasFooter = false
            notifyItemRemoved(currentList.size)
        }
    }

    fun deleteNotification(id: Int) {
        lockCurrentList {
            // Only the first item with this id is removed; an unknown id leaves the list
            // unchanged, but it is still resubmitted.
            val index = it.indexOfFirst { it.id == id }
            if (index >= 0) {
                it.removeAt(index)
            }
        }
    }

    // Unread notifications come first; "new" and "old" section headers are inserted before each group
    private fun prepareNotifications(notifications: List<PostNotification>?): List<PostNotification> {
        // A null or empty input gives an empty list with no headers.
        if (notifications.isNullOrEmpty()) {
            return emptyList()
        }

        // Old headers are dropped so they are not duplicated; sortedBy is stable and puts isRead
        // false before true, keeping the original order inside each group.
        val mapped = notifications
            .filter(this::isNotHeaderNotification)
            .sortedBy { it.isRead }
            .toMutableList()

        // For [unread A, read B] this gives [New, A, B]; the new header has isRead false, so the
        // next step searches for the first read item.
        if (mapped.firstOrNull()?.isRead == false) {
            mapped.add(0, getHeader(PostNotificationType.NewTitle))
        }
        // Continuing the example, the first read item B is at index 2, giving [New, A, Old, B];
        // with all read the result is [Old, B, C], and with none read indexOfFirst is -1 and no
        // old header is added.
        val titleIndex = if (mapped.firstOrNull()?.isRead == true) {
            0
        } else {
            mapped.indexOfFirst { it.isRead }
        }
        if (titleIndex >= 0) {
            mapped.add(titleIndex, getHeader(PostNotificationType.OldTitle))
        }

        return mapped
    }

    private fun getHeader(type: PostNotificationType): PostNotification {
        // A header carries no creator, an empty text and -1 as its data, and a fresh date on each
        // call.
        return PostNotification(
            id = if (type == PostNotificationType.NewTitle) NEW_NOTIFICATION_ID else OLD_NOTIFICATION_ID,
            type = type,
            date = Date(),
            creator = null,
            isRead = false,
            data = SpannableStringBuilder() to -1
        )
    }

    private fun isNotHeaderNotification(it: PostNotification): Boolean {
        return it.type != PostNotificationType.NewTitle && it.type != PostNotificationType.OldTitle
    }

    private fun lockCurrentList(action: (MutableList<PostNotification>) -> Unit) {
        // The edit is done on a mutable copy of currentList, and the copy is resubmitted, so
        // headers are rebuilt, for example the old header disappears after its last read item is
        // deleted.
        val old = currentList
        val list = old.toMutableList()
        mutex.tryLock(list)
        action(list)
        mutex.unlock()
        submitList(list)
    }

    /**
     * Callbacks that the notification and header view holders receive.
     */
    interface NotificationActionListener {
        fun onMoreClick(data: NotificationActionsData)
        fun onOpenRules(notificationId: Int)
        fun onOpenUserProfile(notificationId: Int, userId: Int)
        fun onOpenCommentReplies(notificationId: Int, postId: Int, commentId: Int)
        fun onOpenPost(notificationId: Int, postId: Int)
        fun onReadAllClick()
    }

    private class DiffCallback : DiffUtil.ItemCallback<PostNotification>() {
        /**
         * Items are matched by equality, and areContentsTheSame always returns true, so a matched
         * item is never rebound for content changes.
         */
        override fun areItemsTheSame(oldItem: PostNotification, newItem: PostNotification): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PostNotification, newItem: PostNotification): Boolean {
            return true
        }
    }
}
