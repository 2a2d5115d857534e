/*
 * Shows a bottom sheet of actions for one post, built from the PostActionsItem given to
 * newInstance. onViewCreated draws four toggle rows from that item, sends each click to the
 * presenter, and listens for the result of the delete-confirmation dialog. It then calls
 * presenter.init. The presenter answers through the PostsActionView callbacks: each state callback
 * replaces item with an updated copy, redraws its row and publishes a fragment result under
 * POST_REQUEST_KEY, with ACTION_EXTRA naming the change.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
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
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpBottomSheetFragment
import moxy.ktx.moxyPresenter

class PostsActionBottomDialogFragment : BaseMvpBottomSheetFragment<PostsActionPresenter, PostsActionView, FragmentPostsActionBinding>(), PostsActionView {

    /**
     * Assigned in newInstance. The callbacks below replace it with copies, so later clicks read
     * the latest flags rather than the ones the sheet opened with.
     */
    private var item: PostActionsItem by argument()

    override val presenter: PostsActionPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentPostsActionBinding by viewBinding(CreateMethod.INFLATE)

    override val openFullHeight = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with (binding) {
            bindFavoriteStatus(item.inFavorite)
            bindSubscribedStatus(item.isIAmSubscribed)
            bindCommentsNotifyStatus(item.isCommentsNotify)
            bindNotificationsDisableStatus(item.isNotificationsDisable)
            ivClose.setOnClickListener { dismiss() }
            // Passes the current flag rather than the wanted one, unlike the bookmark row. The
            // presenter receives the old state and reports the result through
            // notifyUserCommentNotifyStatusChange.
            tvNotifications.setOnClickListener { presenter.changeCommentNotifyStatus(item.id, item.isCommentsNotify) }
            // bindFavoriteStatus keeps isSelected equal to inFavorite, so the negation asks for
            // the new state. For example, an unsaved post (isSelected false) requests true.
            tvBookmark.setOnClickListener { presenter.changePostFavoriteStatus(item.id, !tvBookmark.isSelected) }
            // The author's id and name go with the current subscription flag. The answer comes
            // back through notifyUserSubscribeStatusChange.
            tvSubscribe.setOnClickListener { presenter.changeUserSubscribedStatus(item.user.id, item.user.name, item.isIAmSubscribed) }
            tvReport.setOnClickListener {
                presenter.openCreateComplainScreen(item)
                dismiss()
            }
            tvInvite.setOnClickListener { presenter.inviteReadFollowers(item.user.id, item.id) }
            tvEdit.setOnClickListener {
                presenter.openEditPostScreen(item.id)
                dismiss()
            }
            tvDelete.setOnClickListener {
                // Deleting goes through a warning dialog in childFragmentManager.
                // presenter.deletePost runs only when that dialog's result reaches the listener
                // below.
                PostInfoBottomSheetDialogFragment
                    .newInstance(PostInfoDialogType.PostDeleteWarning)
                    .showSingleDialog(childFragmentManager, "PostInfoBottomSheetDialogFragment")
            }
            tvHide.setOnClickListener { presenter.hidePost(item.id) }
            tvShare.setOnClickListener { presenter.inviteReadFollowers(item.user.id, item.id) }
            tvDisableNotifications.setOnClickListener { presenter.disableNotifications(item.id, item.content, !item.isNotificationsDisable) }
            // Confirmation result from the delete warning dialog
            childFragmentManager.setFragmentResultListener("register_success_request_key", viewLifecycleOwner) { resultKey, bundle ->
                when (resultKey) {
                    "register_success_request_key" -> {
                        // A missing or different dialog_type casts to null and falls into else, so
                        // nothing happens.
                        when (bundle.getSerializable("dialog_type") as? PostInfoDialogType) {
                            PostInfoDialogType.PostDeleteWarning -> {
                                when {
                                    // Only the presence of is_tap_primary counts, not its value. A
                                    // result without that key leaves the post in place.
                                    bundle.containsKey("is_tap_primary") -> { presenter.deletePost(item.id) }
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            }
            // Runs after every listener is set and the rows are drawn. The presenter's later
            // updateUserStatus call therefore finds a ready binding.
            presenter.init(item.user.id)
        }
    }

    override fun notifyPostDeleted() {
        // Tells the parent which post was deleted. The bundle holds only the id and the action,
        // with no extra flag.
        setFragmentResult(POST_REQUEST_KEY, bundleOf(POST_ID_EXTRA to item.id, ACTION_EXTRA to POST_DELETED_EXTRA))
    }

    override fun notifyPostHided() {
        setFragmentResult(POST_REQUEST_KEY, bundleOf(POST_ID_EXTRA to item.id, ACTION_EXTRA to POST_HIDED_EXTRA))
    }

    override fun notifyUserSubscribeStatusChange(isSubscribed: Boolean) {
        // The copy keeps item.user, which bindSubscribedStatus reads to put the author's name into
        // the label.
        item = item.copy(isIAmSubscribed = isSubscribed)
        bindSubscribedStatus(isSubscribed)
        setFragmentResult(POST_REQUEST_KEY, bundleOf(POST_ID_EXTRA to item.id, ACTION_EXTRA to USER_SUBSCRIBE_EXTRA, USER_SUBSCRIBE_VALUE_EXTRA to isSubscribed))
    }

    override fun notifyUserCommentNotifyStatusChange(isNotify: Boolean) {
        item = item.copy(isCommentsNotify = isNotify)
        bindCommentsNotifyStatus(isNotify)
        // This bundle has no post id. The flag is stored under the same name used as the action
        // value, so receivers read it back with POST_COMMENTS_NOTIFY_EXTRA.
        setFragmentResult(POST_REQUEST_KEY, bundleOf(ACTION_EXTRA to POST_COMMENTS_NOTIFY_EXTRA, POST_COMMENTS_NOTIFY_EXTRA to isNotify))
    }

    /**
     * The bundle uses the postId argument, not item.id, though item is updated as well.
     */
    override fun updateFavoritesStatus(postId: Int, inFavorite: Boolean) {
        item = item.copy(inFavorite = inFavorite)
        bindFavoriteStatus(inFavorite)
        setFragmentResult(POST_REQUEST_KEY, bundleOf(POST_ID_EXTRA to postId, ACTION_EXTRA to FAVORITE_STATUS_EXTRA, FAVORITE_STATUS_EXTRA to inFavorite))
    }

    override fun updateNotificationsDisableStatus(postId: Int, isDisabled: Boolean) {
        item = item.copy(isNotificationsDisable = isDisabled)
        bindNotificationsDisableStatus(isDisabled)
        setFragmentResult(POST_REQUEST_KEY, bundleOf(POST_ID_EXTRA to postId, ACTION_EXTRA to NOTIFICATIONS_DISABLE_EXTRA, NOTIFICATIONS_DISABLE_EXTRA to isDisabled))
    }

    /**
     * With isSelfPost true, only llSelfActions is shown. With false, rlSelfHorizActions and
     * llProfileActions are shown and llSelfActions is hidden. Setting isVisible or isGone to hide
     * a view makes it GONE, so it takes no space.
     */
    override fun updateUserStatus(isSelfPost: Boolean) {
        with (binding) {
            llSelfActions.isVisible = isSelfPost
            rlSelfHorizActions.isVisible = !isSelfPost
            llProfileActions.isGone = isSelfPost
        }
    }

    /**
     * The selected state and the label change together. The bookmark click reads isSelected to
     * pick the next request.
     */
    private fun bindFavoriteStatus(inFavorite: Boolean) {
        with (binding.tvBookmark) {
            isSelected = inFavorite
            text = getString(if (inFavorite) R.string.post_action_hide_favorite else R.string.post_action_save_favorite)
        }
    }

    private fun bindSubscribedStatus(isSubscribed: Boolean) {
        with (binding.tvSubscribe) {
            // The author's name is put into the string resource, and the result is parsed as HTML,
            // so markup in the resource is rendered.
            text = HtmlCompat.fromHtml(context.getString(if (isSubscribed) R.string.post_action_unsubscribe else R.string.post_action_subscribe_to, item.user.name), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Only the left drawable is set; passing 0 for the other sides clears them.
            setCompoundDrawablesWithIntrinsicBounds(if (isSubscribed) R.drawable.ic_posts_action_unsubscribe else R.drawable.ic_posts_action_subscribe, 0, 0, 0)
        }
    }

    private fun bindCommentsNotifyStatus(isNotify: Boolean) {
        with (binding.tvNotifications) {
            text = context.getString(if (isNotify) R.string.post_action_disable_comments else R.string.post_action_notify_comments)
            // Here the icon sits above the text, so it goes in the top slot.
            setCompoundDrawablesWithIntrinsicBounds(0, if (isNotify) R.drawable.ic_posts_action_notify_disable else R.drawable.ic_posts_action_notify_enable, 0, 0)
        }
    }

    private fun bindNotificationsDisableStatus(isDisabled: Boolean) {
        with (binding.tvDisableNotifications) {
            text = context.getString(if (isDisabled) R.string.post_action_enable_notifications else R.string.post_action_disable_notifications_button)
            // When notifications are already disabled, the label offers to enable them again. The
            // icon goes in the left slot.
            setCompoundDrawablesWithIntrinsicBounds(if (isDisabled) R.drawable.ic_posts_action_notify_disable else R.drawable.ic_posts_action_notify_enable, 0, 0, 0)
        }
    }

    companion object {

        /**
         * Every result from this sheet uses this one request key. Receivers tell the results apart
         * by the value stored under ACTION_EXTRA.
         */
        const val POST_REQUEST_KEY = "post_request_key"
        const val POST_ID_EXTRA = "post_id"
        const val ACTION_EXTRA = "action"
        const val POST_DELETED_EXTRA = "post_delete"
        const val POST_HIDED_EXTRA = "post_hided"
        const val USER_SUBSCRIBE_EXTRA = "user_subscribe"
        const val USER_SUBSCRIBE_VALUE_EXTRA = " user_subscribe_value"
        const val POST_COMMENTS_NOTIFY_EXTRA = "post_comments_notify_action"
        const val FAVORITE_STATUS_EXTRA = "favorite_status"
        const val NOTIFICATIONS_DISABLE_EXTRA = "notifications_disable"
        const val TAG = "PostsActionBottomDialogFragment"

        /**
         * The only shown place where item is first set. Creating the fragment another way leaves
         * item unassigned before onViewCreated reads it.
         */
        fun newInstance(post: PostActionsItem) = PostsActionBottomDialogFragment().apply {
            item = post
        }
    }
}
