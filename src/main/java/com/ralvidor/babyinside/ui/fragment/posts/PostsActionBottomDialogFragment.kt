/*
 * Shows a bottom sheet of actions for one post (bookmark, subscribe, comment notifications,
 * notification disabling, report, invite, share, edit, delete, hide) and reports the outcomes to
 * the parent through fragment results. The post is kept in the item property, which newInstance
 * fills through the argument delegate. onViewCreated draws the current toggle states from item,
 * wires click listeners that call the presenter, and then calls presenter.init with the author id.
 * The presenter answers through the PostsActionView callbacks. Each toggle callback replaces item
 * with an updated copy, redraws its row and publishes a bundle under POST_REQUEST_KEY, whose
 * ACTION_EXTRA names what changed.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.PostActionsItem
import com.ralvidor.babyinside.databinding.FragmentPostsActionBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostsActionPresenter
import com.ralvidor.babyinside.mvp.view.PostsActionView
import com.ralvidor.babyinside.platform.extensions.showSingleDialog
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpBottomSheetFragment
import moxy.ktx.moxyPresenter

/**
 * Posts action bottom dialog fragment
 *
 */
class PostsActionBottomDialogFragment : BaseMvpBottomSheetFragment<PostsActionPresenter, PostsActionView, FragmentPostsActionBinding>(),
    PostsActionView {

    /**
     * Variables
     */
    private var item: PostActionsItem by argument()

    /**
     * Override variables
     */
    override val openFullHeight: Boolean
        get() = false

    /**
     * Built by Moxy from the inherited presenterProvider the first time it is read.
     */
    override val presenter: PostsActionPresenter
        by moxyPresenter { presenterProvider.get() }

    /**
     * INFLATE makes the delegate inflate the layout itself instead of binding a view that already
     * exists.
     */
    override val binding: FragmentPostsActionBinding
        by viewBinding(CreateMethod.INFLATE)

    /**
     * Fragment methods
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Rows are drawn from the argument before any listener runs, so the first frame
            // already shows the post's real state.
            bindFavoriteStatus(item.inFavorite)
            bindSubscribedStatus(item.isIAmSubscribed)
            bindCommentsNotifyStatus(item.isCommentsNotify)
            bindNotificationsDisableStatus(item.isNotificationsDisable)

            ivClose.setOnClickListener {
                dismiss()
            }
            tvNotifications.setOnClickListener {
                // Passes the current flag, not the desired one; the presenter picks the new value
                // and replies through notifyUserCommentNotifyStatusChange.
                presenter.changeCommentNotifyStatus(item.id, item.isCommentsNotify)
            }
            tvBookmark.setOnClickListener {
                // Unlike the other toggles, bookmark sends the desired state: the inverse of
                // isSelected, which bindFavoriteStatus keeps in step with item.inFavorite.
                presenter.changePostFavoriteStatus(item.id, tvBookmark.isSelected.not())
            }
            tvSubscribe.setOnClickListener {
                // Sends the current subscription flag; the reply comes back through
                // notifyUserSubscribeStatusChange.
                presenter.changeUserSubscribedStatus(item.user.id, item.user.name, item.isIAmSubscribed)
            }
            tvReport.setOnClickListener {
                // Report and edit close the sheet right after handing navigation to the presenter,
                // while the toggle rows keep it open so they can be redrawn.
                presenter.openCreateComplainScreen(item)
                dismiss()
            }
            tvInvite.setOnClickListener {
                presenter.inviteReadFollowers(item.user.id, item.id)
            }
            tvEdit.setOnClickListener {
                presenter.openEditPostScreen(item.id)
                dismiss()
            }
            tvDelete.setOnClickListener {
                // Delete does not call the presenter here; it opens a warning dialog as a child
                // fragment, and its answer comes back through the listener registered below.
                PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.PostDeleteWarning)
                    .showSingleDialog(childFragmentManager, "PostInfoBottomSheetDialogFragment")
            }
            tvHide.setOnClickListener {
                presenter.hidePost(item.id)
            }
            tvShare.setOnClickListener {
                presenter.inviteReadFollowers(item.user.id, item.id)
            }
            tvDisableNotifications.setOnClickListener {
                presenter.disableNotifications(item.id, item.content, item.isNotificationsDisable.not())
            }

            // The listener is registered on childFragmentManager, where the warning dialog lives,
            // and is bound to viewLifecycleOwner so it stops receiving results when the view is
            // destroyed.
            childFragmentManager.setFragmentResultListener("register_success_request_key", viewLifecycleOwner) { key, bundle ->
                when (key) {
                    "register_success_request_key" -> {
                        // A missing type, or one that is not a PostInfoDialogType, ends handling
                        // without deleting.
                        val type = bundle.getSerializable("dialog_type") as? PostInfoDialogType ?: return@setFragmentResultListener
                        if (type == PostInfoDialogType.PostDeleteWarning) {
                            val isTapPrimary = bundle.containsKey("is_tap_primary")
                            val isTapSecondary = bundle.containsKey("is_tap_primary")
                            if (isTapPrimary && isTapSecondary) {
                                presenter.deletePost(item.id)
                            }
                        }
                    }
                }
            }

            // init runs last, after the rows are drawn and the listeners are wired, so any view
            // callback it triggers finds the binding ready.
            presenter.init(item.user.id)
        }
    }

    /**
     * Presenter ui callback methods
     */
    override fun notifyPostDeleted() {
        // Only the id and the action are sent; the sheet itself stays as it is.
        setFragmentResult(POST_REQUEST_KEY, bundleOf(
            POST_ID_EXTRA to item.id,
            ACTION_EXTRA to POST_DELETED_EXTRA,
        ))
    }

    override fun notifyPostHided() {
        setFragmentResult(POST_REQUEST_KEY, bundleOf(
            POST_ID_EXTRA to item.id,
            ACTION_EXTRA to POST_HIDED_EXTRA,
        ))
    }

    override fun notifyUserSubscribeStatusChange(isSubscribed: Boolean) {
        // item is updated before redrawing so that the next tap sends the new flag. For example,
        // after subscribing, a second tap passes isIAmSubscribed = true.
        item = item.copy(isIAmSubscribed = isSubscribed)

        bindSubscribedStatus(isSubscribed)
        setFragmentResult(POST_REQUEST_KEY, bundleOf(
            POST_ID_EXTRA to item.id,
            ACTION_EXTRA to USER_SUBSCRIBE_EXTRA,
            USER_SUBSCRIBE_VALUE_EXTRA to isSubscribed
        ))
    }

    override fun notifyUserCommentNotifyStatusChange(isNotify: Boolean) {
        item = item.copy(isCommentsNotify = isNotify)

        bindCommentsNotifyStatus(isNotify)
        // This bundle carries only the action and the flag; no POST_ID_EXTRA is put in it.
        setFragmentResult(POST_REQUEST_KEY, bundleOf(
            ACTION_EXTRA to POST_COMMENTS_NOTIFY_EXTRA,
            POST_COMMENTS_NOTIFY_EXTRA to isNotify
        ))
    }

    override fun notifyUserBlockedStatusChange(isBlocked: Boolean) {
        super<PostsActionView>.notifyUserBlockedStatusChange(isBlocked)
    }

    /**
     * The bundle uses the postId given by the presenter, not item.id.
     */
    override fun updateFavoritesStatus(postId: Int, inFavorite: Boolean) {
        item = item.copy(inFavorite = inFavorite)

        bindFavoriteStatus(inFavorite)

        setFragmentResult(POST_REQUEST_KEY, bundleOf(
            POST_ID_EXTRA to postId,
            ACTION_EXTRA to FAVORITE_STATUS_EXTRA,
            FAVORITE_STATUS_EXTRA to inFavorite
        ))
    }

    override fun updateNotificationsDisableStatus(postId: Int, isDisabled: Boolean) {
        item = item.copy(isNotificationsDisable = isDisabled)

        bindNotificationsDisableStatus(isDisabled)

        setFragmentResult(POST_REQUEST_KEY, bundleOf(
            POST_ID_EXTRA to postId,
            ACTION_EXTRA to NOTIFICATIONS_DISABLE_EXTRA,
            NOTIFICATIONS_DISABLE_EXTRA to isDisabled
        ))
    }

    /**
     * Decides whether the author-only action block or the horizontal row of reader actions is
     * shown.
     */
    override fun updateUserStatus(isSelfPost: Boolean) {
        with(binding) {
            llSelfActions.isVisible = isSelfPost
            rlSelfHorizActions.isVisible = isSelfPost.not()
            llProfileActions.isVisible = isSelfPost.not().not()
        }
    }

    /**
     * Methods
     */
    private fun bindFavoriteStatus(inFavorite: Boolean) {
        // isSelected also serves as the state that the bookmark click reads and inverts.
        with(binding.tvBookmark) {
            isSelected = inFavorite
            text = if (inFavorite) {
                "Убрать из избранного"
            } else {
                "Сохранить публикацию"
            }
        }
    }

    private fun bindSubscribedStatus(isSubscribed: Boolean) {
        with(binding.tvSubscribe) {
            // FROM_HTML_MODE_LEGACY renders the <b> tags, so the user name appears bold. The name
            // is inserted into the HTML string as it stands.
            text = HtmlCompat.fromHtml(
                if (isSubscribed) {
                    "Отписаться от <b>${item.user.name}</b>"
                } else {
                    "Подписаться на <b>${item.user.name}</b>"
                },
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // The first argument is the left slot. Passing 0 for the other slots leaves no
            // drawable there.
            setCompoundDrawablesWithIntrinsicBounds(
                if (isSubscribed) {
                    R.drawable.ic_posts_action_unsubscribe
                } else {
                    R.drawable.ic_posts_action_subscribe
                },
                0,
                0,
                0
            )
        }
    }

    private fun bindCommentsNotifyStatus(isNotify: Boolean) {
        with(binding.tvNotifications) {
            text = if (isNotify) {
                "Отключить комментарии"
            } else {
                "Уведомлять о комментариях"
            }
            // Here the icon goes in the second, top slot, so this row shows its icon above the
            // text, unlike the subscribe and disable-notification rows.
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (isNotify) {
                    R.drawable.ic_posts_action_notify_disable
                } else {
                    R.drawable.ic_posts_action_notify_enable
                },
                0,
                0
            )
        }
    }

    private fun bindNotificationsDisableStatus(isDisabled: Boolean) {
        with(binding.tvDisableNotifications) {
            // When notifications are disabled, the label offers to turn them back on. The icons
            // are the same two used by the comment-notification row.
            text = if (isDisabled) {
                "Включить уведомления"
            } else {
                "Отключить уведомления"
            }
            setCompoundDrawablesWithIntrinsicBounds(
                if (isDisabled) {
                    R.drawable.ic_posts_action_notify_disable
                } else {
                    R.drawable.ic_posts_action_notify_enable
                },
                0,
                0,
                0
            )
        }
    }

    /**
     * Companion
     */
    companion object {
        const val TAG = "PostsActionBottomDialogFragment"

        /**
         * Parents listen on this key to receive every result this sheet publishes.
         */
        const val POST_REQUEST_KEY = "post_request_key"

        const val POST_ID_EXTRA = "post_id"
        /**
         * Its value is one of the action constants below. For favourite and notification-disable,
         * the same constant also keys the boolean.
         */
        const val ACTION_EXTRA = "action"
        const val FAVORITE_STATUS_EXTRA = "favorite_status"
        const val USER_SUBSCRIBE_EXTRA = "user_subscribe"
        const val USER_SUBSCRIBE_VALUE_EXTRA = " user_subscribe_value"
        const val POST_COMMENTS_NOTIFY_EXTRA = "post_comments_notify_action"
        const val NOTIFICATIONS_DISABLE_EXTRA = "notifications_disable"
        const val POST_DELETED_EXTRA = "post_delete"
        const val POST_HIDED_EXTRA = "post_hided"

        fun newInstance(post: PostActionsItem): PostsActionBottomDialogFragment =
            PostsActionBottomDialogFragment().apply {
                // item is set through the argument delegate right after construction, before the
                // fragment is shown.
                item = post
            }
    }

}
