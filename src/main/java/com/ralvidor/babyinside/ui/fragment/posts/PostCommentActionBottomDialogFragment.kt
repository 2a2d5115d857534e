/*
 * A bottom sheet of actions on one post comment: subscribe to or unsubscribe from its author,
 * report, delete, edit or copy it. Taps either call the presenter or post a result under
 * COMMENT_ACTION_REQUEST_KEY and close the sheet. The presenter calls back through the view
 * methods: updateCommentStatus picks which actions are visible, and notifyUserSubscribed,
 * notifyCommentDeleted and exit close the sheet. Delete needs a second step: a warning dialog is
 * shown in childFragmentManager, and its answer comes back to the listener registered in
 * onViewCreated.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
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
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpBottomSheetFragment

import moxy.ktx.moxyPresenter

class PostCommentActionBottomDialogFragment :
    BaseMvpBottomSheetFragment<PostCommentActionPresenter, PostCommentActionView, FragmentPostCommentActionBinding>(),
    PostCommentActionView {

    /**
     * Set by newInstance before the sheet is shown; every click handler and callback reads the
     * comment from here.
     */
    private var comment: PostComment by argument()

    override val openFullHeight: Boolean
        get() = false

    override val presenter: PostCommentActionPresenter by moxyPresenter {
        presenterProvider.get()
    }
    override val binding: FragmentPostCommentActionBinding
            by viewBinding(CreateMethod.INFLATE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The label and icon come only from the comment's isIAmFollower flag at creation.
            // After a subscribe, the sheet is closed rather than redrawn.
            bindSubscribedStatus(comment.isIAmFollower)

            ivClose.setOnClickListener { dismiss() }

            tvSubscribe.setOnClickListener {
                // Passes the author's id together with the current follower flag.
                presenter.changeSubscribeStatus(comment.user.id, comment.isIAmFollower)
            }

            tvReport.setOnClickListener {
                presenter.openComplainCreateScreen(comment)
                dismiss()
            }

            tvDelete.setOnClickListener {
                // Deletion is not done here: the warning dialog's answer comes back to the
                // listener on this same childFragmentManager.
                PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.CommentDeleteWarning).showSingleDialog(
                    childFragmentManager,
                    "PostInfoBottomSheetDialogFragment"
                )
            }

            tvEdit.setOnClickListener {
                // Edit is handed to whoever listens on the parent fragment manager: the action
                // value EDIT_COMMENT_EXTRA plus the comment itself.
                setFragmentResult(
                    COMMENT_ACTION_REQUEST_KEY,
                    bundleOf(
                        COMMENT_ACTION_EXTRA to EDIT_COMMENT_EXTRA,
                        COMMENT_EXTRA to comment
                    )
                )
                dismiss()
            }

            tvCopy.setOnClickListener { copyToClipboard(comment.content) }

            // Result of the delete warning dialog
            childFragmentManager.setFragmentResultListener(
                "register_success_request_key",
                viewLifecycleOwner
            ) { key, bundle ->
                when (key) {
                    "register_success_request_key" -> {
                        // A missing or foreign dialog_type ends the callback with no effect.
                        val dialogType = bundle.getSerializable("dialog_type") as? PostInfoDialogType
                            ?: return@setFragmentResultListener
                        when (dialogType) {
                            PostInfoDialogType.CommentDeleteWarning -> {
                                // Deletion goes ahead only when the warning result carries the
                                // is_tap_primary key.
                                if (bundle.containsKey("is_tap_primary")
                                    && bundle.containsKey("is_tap_primary")
                                ) {
                                    presenter.deleteComment(comment)
                                }
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }

        // Called after the listeners are attached, so callbacks triggered by init find the views
        // already wired.
        presenter.init(comment)
    }

    /**
     * Own comment shows delete and edit. Anyone else's comment shows subscribe and report. Each
     * pair is hidden when the other is shown.
     */
    override fun updateCommentStatus(isSelfComment: Boolean) {
        binding.run {
            tvSubscribe.isVisible = !isSelfComment
            tvReport.isVisible = !isSelfComment
            tvDelete.isVisible = isSelfComment
            tvEdit.isVisible = isSelfComment
        }
    }

    override fun notifyUserSubscribed() {
        showToast("Вы подписались на пользователя ${comment.user.name}")
        dismiss()
    }

    /**
     * Same request key as edit. Receivers tell the two apart by the COMMENT_ACTION_EXTRA value,
     * here DELETED_COMMENT_EXTRA.
     */
    override fun notifyCommentDeleted() {
        setFragmentResult(
            COMMENT_ACTION_REQUEST_KEY,
            bundleOf(
                COMMENT_ACTION_EXTRA to DELETED_COMMENT_EXTRA,
                COMMENT_EXTRA to comment
            )
        )
        dismiss()
    }

    override fun exit() {
        dismiss()
    }

    /**
     * Example: with isSubscribed true, the text is the unsubscribe phrase with the author's name
     * in bold, and the unsubscribe icon sits at the start. The zeros leave the top, end and bottom
     * drawables empty.
     */
    private fun bindSubscribedStatus(isSubscribed: Boolean) = with(binding.tvSubscribe) {
        text = HtmlCompat.fromHtml(
            if (isSubscribed) "Отписаться от <b>${comment.user.name}</b>" else "Подписаться на <b>${comment.user.name}</b>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        setCompoundDrawablesWithIntrinsicBounds(
            if (isSubscribed) R.drawable.ic_posts_action_unsubscribe else R.drawable.ic_posts_action_subscribe,
            0, 0, 0
        )
    }

    private fun copyToClipboard(text: CharSequence) {
        // Uses the value of COMMENT_EXTRA as the clip label.
        val clipData = ClipData.newPlainText(COMMENT_EXTRA, text)

        // If the clipboard service can't be obtained, nothing is copied and no toast is shown.
        val clipboardManager = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            ?: return

        clipboardManager.setPrimaryClip(clipData)
        showToast("Текст комментария скопирован в буффер обмена")
    }

    companion object {

        const val TAG: String = "PostCommentActionBottomDialogFragment"
        /**
         * Key in the result bundle whose value is EDIT_COMMENT_EXTRA or DELETED_COMMENT_EXTRA.
         */
        const val COMMENT_ACTION_EXTRA: String = "comment_action"
        const val COMMENT_ACTION_REQUEST_KEY: String = "comment_action_request_key"
        const val COMMENT_EXTRA: String = "comment"
        const val EDIT_COMMENT_EXTRA: String = "edit_comment"
        const val DELETED_COMMENT_EXTRA: String = "deleted_comment"

        /**
         * The comment must be supplied here; onViewCreated reads it straight away.
         */
        fun newInstance(comment: PostComment) = PostCommentActionBottomDialogFragment().apply {
            this.comment = comment
        }
    }
}
