/*
 * A bottom sheet of actions on a single post comment, with the comment taken from the fragment
 * arguments. After the listeners are wired, presenter.init runs and calls back into
 * updateCommentStatus, which picks the actions to show for the user's own comment or someone
 * else's. Edit and a confirmed delete are reported to the parent as a fragment result under
 * COMMENT_ACTION_REQUEST_KEY. Delete first opens a warning dialog as a child, and that dialog's
 * answer is what triggers the presenter.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.PostComment
import com.ralvidor.babyinside.databinding.FragmentPostCommentActionBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostCommentActionPresenter
import com.ralvidor.babyinside.mvp.view.PostCommentActionView
import com.ralvidor.babyinside.platform.extensions.showSingleDialog
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpBottomSheetFragment

import moxy.ktx.moxyPresenter

class PostCommentActionBottomDialogFragment : BaseMvpBottomSheetFragment<PostCommentActionPresenter, PostCommentActionView, FragmentPostCommentActionBinding>(),
    PostCommentActionView {

    override val presenter: PostCommentActionPresenter
            by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentPostCommentActionBinding by viewBinding(CreateMethod.INFLATE)

    override val openFullHeight: Boolean = false

    private var comment: PostComment by argument()

    companion object {
        const val TAG = "PostCommentActionBottomDialogFragment"
        // The result bundle holds COMMENT_ACTION_EXTRA, set to either EDIT_COMMENT_EXTRA or
        // DELETED_COMMENT_EXTRA, and the PostComment under COMMENT_EXTRA.
        const val COMMENT_ACTION_REQUEST_KEY = "comment_action_request_key"
        const val COMMENT_ACTION_EXTRA = "comment_action"

        const val COMMENT_EXTRA = "comment"

        const val EDIT_COMMENT_EXTRA = "edit_comment"
        const val DELETED_COMMENT_EXTRA = "deleted_comment"

        fun newInstance(comment: PostComment): PostCommentActionBottomDialogFragment {
            return PostCommentActionBottomDialogFragment().apply {
                this.comment = comment
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The subscribe label and icon are set only once, from the argument's isIAmFollower.
            // After a successful change the sheet is dismissed rather than rebound.
            bindSubscribedStatus(comment.isIAmFollower)
            ivClose.setOnClickListener {
                dismiss()
            }
            tvSubscribe.setOnClickListener {
                // Passes the follow flag as it was loaded with the comment, because the flag is
                // never updated inside this sheet.
                presenter.changeSubscribeStatus(userId = comment.user.id, isSubscribed = comment.isIAmFollower)
            }
            tvReport.setOnClickListener {
                presenter.openComplainCreateScreen(comment)
                dismiss()
            }
            tvDelete.setOnClickListener {
                // Tapping delete does not delete anything; the decision comes back later through
                // the child fragment result listener below.
                val dialog = PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.CommentDeleteWarning)
                dialog.showSingleDialog(
                    fragmentManager = childFragmentManager,
                    tag = "PostInfoBottomSheetDialogFragment"
                )
            }
            tvEdit.setOnClickListener {
                // The parent gets the comment to edit, and the sheet closes straight away.
                setFragmentResult(COMMENT_ACTION_REQUEST_KEY, bundleOf(
                    COMMENT_ACTION_EXTRA to EDIT_COMMENT_EXTRA,
                    COMMENT_EXTRA to comment
                ))
                dismiss()
            }
            tvCopy.setOnClickListener {
                copyToClipboard(comment.content)
            }

            // Registered on childFragmentManager and tied to viewLifecycleOwner, so it only hears
            // the child warning dialog and is dropped together with the view.
            childFragmentManager.setFragmentResultListener(
                "register_success_request_key",
                viewLifecycleOwner
            ) { requestKey, result ->
                when (requestKey) {
                    "register_success_request_key" -> {
                        // A result with no PostInfoDialogType under dialog_type is ignored through
                        // the early return.
                        val type = result.getSerializable("dialog_type") as? PostInfoDialogType ?: return@setFragmentResultListener
                        if (type == PostInfoDialogType.CommentDeleteWarning) {
                            if (result.containsKey("is_tap_primary") && result.containsKey("is_tap_primary")) {
                                // Deletion is requested only for the CommentDeleteWarning type,
                                // and only when the result bundle contains the is_tap_primary key.
                                presenter.deleteComment(comment)
                            }
                        }
                    }
                }
            }

            // Called last, so every click and result listener is already in place when the
            // presenter starts updating the view.
            presenter.init(comment)
        }
    }

    override fun updateCommentStatus(isSelfComment: Boolean) {
        with(binding) {
            // Someone else's comment shows subscribe and report, while the user's own comment
            // shows delete and edit. The two pairs are never visible at the same time.
            tvSubscribe.visibility = if (!isSelfComment) View.VISIBLE else View.GONE
            tvReport.visibility = if (!isSelfComment) View.VISIBLE else View.GONE

            tvDelete.visibility = if (isSelfComment) View.VISIBLE else View.GONE
            tvEdit.visibility = if (isSelfComment) View.VISIBLE else View.GONE
        }
    }

    override fun notifyUserSubscribed() {
        showToast(getString(R.string.post_comment_action_subscribed, comment.user.name))
        dismiss()
    }

    override fun notifyCommentDeleted() {
        // The parent learns of the deletion only here, after the presenter reports success, not
        // when delete is first tapped.
        setFragmentResult(COMMENT_ACTION_REQUEST_KEY, bundleOf(
            COMMENT_ACTION_EXTRA to DELETED_COMMENT_EXTRA,
            COMMENT_EXTRA to comment
        ))
        dismiss()
    }

    override fun exit() {
        dismiss()
    }

    private fun bindSubscribedStatus(isSubscribed: Boolean) {
        with(binding) {
            // Both texts are HTML string resources formatted with the commenter's name, then
            // parsed in legacy mode.
            tvSubscribe.text = HtmlCompat.fromHtml(
                if (isSubscribed) getString(R.string.post_comment_action_unsubscribe, comment.user.name)
                else getString(R.string.post_comment_action_subscribe, comment.user.name),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // The icon goes on the start side only; the zeros leave the other three sides empty.
            tvSubscribe.setCompoundDrawablesWithIntrinsicBounds(
                if (isSubscribed) R.drawable.ic_posts_action_unsubscribe
                else R.drawable.ic_posts_action_subscribe,
                0, 0, 0
            )
        }
    }

    private fun copyToClipboard(text: CharSequence) {
        val clipData = ClipData.newPlainText("comment", text)
        // If the clipboard service cannot be obtained, the method returns early and no copied
        // toast is shown.
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)?.setPrimaryClip(clipData) ?: return
        showToast(getString(R.string.post_comment_action_copied))
    }

}
