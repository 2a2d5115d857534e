/*
 * Shows one notification row and turns taps into NotificationsAdapter.NotificationActionListener
 * calls. Listeners are attached once in init and resolve the tapped notification lazily through
 * getItem(absoluteAdapterPosition). A tap on the row opens a target chosen by the meta type, and a
 * tap on the actions icon packs the row into NotificationActionsData for a menu. setData marks
 * unread rows as selected and fills the date, text, type icon and avatar.
 */
package com.ralvidor.babyinside.presentation.adapters.viewholders.posts.notifications

import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.AuthorCommentedHisPost
import com.ralvidor.babyinside.data.model.posts.FollowerMeta
import com.ralvidor.babyinside.data.model.posts.InviteReadPostMeta
import com.ralvidor.babyinside.data.model.posts.LeftCommentMeta
import com.ralvidor.babyinside.data.model.posts.LikeCommentMeta
import com.ralvidor.babyinside.data.model.posts.LikePostMeta
import com.ralvidor.babyinside.data.model.posts.NewCommentMeta
import com.ralvidor.babyinside.data.model.posts.PostAfterBreakMeta
import com.ralvidor.babyinside.data.model.posts.PostCommentedForSubscribers
import com.ralvidor.babyinside.data.model.posts.PostNotification
import com.ralvidor.babyinside.data.model.posts.SystemMeta
import com.ralvidor.babyinside.databinding.ViewNotificationListItemBinding
import com.ralvidor.babyinside.presentation.adapters.NotificationsAdapter
import com.ralvidor.babyinside.presentation.adapters.viewholders.ViewHolderBase
import com.ralvidor.babyinside.presentation.fragment.posts.NotificationActionsData

class NotificationViewHolder(
    viewGroup: ViewGroup,
    layoutId: Int,
    private val actionListener: NotificationsAdapter.NotificationActionListener,
    private val getItem: (Int) -> PostNotification
) : ViewHolderBase(viewGroup, layoutId) {

    private val binding = ViewNotificationListItemBinding.bind(itemView)

    init {
        itemView.setOnClickListener {
            val notification = getItem(absoluteAdapterPosition)
            // A notification without meta has no target, so the tap is ignored.
            val meta = notification.meta ?: return@setOnClickListener
            // Every call passes notification.id along with the target. The post-related meta types
            // all open a post by postId, FollowerMeta opens the follower's profile and SystemMeta
            // opens the rules. Because this when is a statement, a meta type not listed here does
            // nothing.
            when (meta) {
                is InviteReadPostMeta -> actionListener.onOpenPost(notification.id, meta.postId)
                is LeftCommentMeta -> actionListener.onOpenPost(notification.id, meta.postId)
                is LikeCommentMeta -> actionListener.onOpenPost(notification.id, meta.postId)
                is LikePostMeta -> actionListener.onOpenPost(notification.id, meta.postId)
                is NewCommentMeta -> actionListener.onOpenPost(notification.id, meta.postId)
                is PostAfterBreakMeta -> actionListener.onOpenPost(notification.id, meta.postId)
                is AuthorCommentedHisPost -> actionListener.onOpenPost(
                    notification.id,
                    meta.postId
                )
                is PostCommentedForSubscribers -> actionListener.onOpenPost(
                    notification.id,
                    meta.postId
                )
                is FollowerMeta -> actionListener.onOpenUserProfile(
                    notification.id,
                    meta.followerId
                )
                is SystemMeta -> actionListener.onOpenRules(notification.id)
            }
        }
        binding.ivActions.setOnClickListener {
            val notification = getItem(absoluteAdapterPosition)
            // data destructures into the styled text and the drawable resource also shown by
            // setData.
            val (span, icon) = notification.data
            // The text is passed through toString(), so the menu gets plain text without the span
            // styling. The second argument is an empty string, and the read flag lets the receiver
            // tailor its options.
            val data =
                NotificationActionsData(
                    notification.id,
                    "",
                    span.toString(),
                    icon,
                    notification.isRead,
                )
            actionListener.onMoreClick(data)
        }
    }

    override fun setData(position: Int) {
        val notification = getItem(position)

        // Selected state is true only for unread notifications, so the row background can follow
        // the view's selected state.
        itemView.isSelected = !notification.isRead

        binding.tvDate.text = notification.formattedDate
        val (textSpan, imageRes) = notification.data
        binding.tvText.text = textSpan
        binding.ivType.setImageResource(imageRes)
        // If the avatar fails to load, Glide shows the default user drawable instead.
        Glide.with(itemView.context)
            .load(notification.avatar)
            .error(R.drawable.ic_post_user_default)
            .into(binding.ivAvatar)
    }
}
