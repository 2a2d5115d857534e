/*
 * Draws a section header above notification groups, based on the read state of the item at the
 * header's position. The read-all button calls the listener's onReadAllClick.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts.notifications

import android.view.View
import android.view.ViewGroup

import com.ralvidor.babyinside.data.model.posts.PostNotification
import com.ralvidor.babyinside.databinding.ViewNotificationListItemHeaderBinding
import com.ralvidor.babyinside.presentation.adapters.NotificationsAdapter
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase

class NotificationsHeaderViewHolder(
    viewGroup: ViewGroup,
    layoutId: Int,
    private val listener: NotificationsAdapter.NotificationActionListener,
    private val getItem: (Int) -> PostNotification?
) : ViewHolderBase(viewGroup, layoutId) {

    private val binding = ViewNotificationListItemHeaderBinding.bind(itemView)

    init {
        binding.tvReadAll.setOnClickListener {
            listener.onReadAllClick()
        }
    }

    override fun setData(position: Int) {
        // With no item, the method returns early and the views keep whatever they showed before.
        val item = getItem(position) ?: return

        // An unread item shows the read-all button with the new-section title, while a read item
        // hides the button and shows the earlier-section title.
        binding.tvReadAll.visibility = if (!item.isRead) View.VISIBLE else View.GONE
        binding.tvTitle.text = if (item.isRead) "Ранее" else "НОВОЕ"
    }
}
