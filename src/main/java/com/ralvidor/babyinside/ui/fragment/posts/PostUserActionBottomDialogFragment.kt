/*
 * Shows a bottom sheet of actions on a post's author: subscribe or unsubscribe, and block or
 * unblock. `newInstance` stores a `UserActionsItem` in the fragment arguments. `onViewCreated`
 * renders both labels from it, sends taps to the presenter with the current flag, and then calls
 * `init` with the user id. When a change succeeds, the presenter calls a `notify*` method. That
 * method closes the sheet and publishes a fragment result under `POST_REQUEST_KEY`, whose
 * `ACTION_EXTRA` names the action.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.UserActionsItem
import com.ralvidor.babyinside.databinding.FragmentPostUserActionBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostsActionPresenter
import com.ralvidor.babyinside.mvp.view.PostsActionView
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpBottomSheetFragment
import moxy.ktx.moxyPresenter

class PostUserActionBottomDialogFragment : BaseMvpBottomSheetFragment<PostsActionPresenter, PostsActionView,
        FragmentPostUserActionBinding>(), PostsActionView {

    /**
     * Held in the fragment arguments through the `argument` delegate, so it is restored after
     * recreation. It must be set before the view is created, which `newInstance` does.
     */
    private var actionsItem: UserActionsItem by argument()

    override val presenter: PostsActionPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentPostUserActionBinding by viewBinding(CreateMethod.INFLATE)

    override val openFullHeight: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding

        binding.bindSubscribedStatus(actionsItem.isIAmSubscribed)
        binding.bindBlockedStatus(actionsItem.isBlocked)

        with(binding) {
            ivClose.setOnClickListener { dismiss() }
            tvSubscribe.setOnClickListener {
                // Passes the current state, not the target state. `actionsItem` is never updated
                // here, so the labels stay as they were until a `notify*` callback dismisses the
                // sheet.
                presenter.changeUserSubscribedStatus(actionsItem.user.id, actionsItem.user.name, actionsItem.isIAmSubscribed)
            }
            tvBlock.setOnClickListener {
                presenter.changeUserBlockedStatus(actionsItem.user.id, actionsItem.user.name, actionsItem.isBlocked)
            }
        }

        // Runs after the click listeners are attached, so any callback from `init` finds a fully
        // set-up view.
        presenter.init(actionsItem.user.id)
    }

    override fun notifyUserSubscribeStatusChange(isSubscribed: Boolean) {
        dismiss()
        // The listener reads `ACTION_EXTRA` to learn which action happened, then reads the new
        // subscription state under `USER_SUBSCRIBE_VALUE_EXTRA`. Those constant keys must be used
        // exactly as they are.
        setFragmentResult(POST_REQUEST_KEY, bundleOf(ACTION_EXTRA to USER_SUBSCRIBE_EXTRA,
            USER_SUBSCRIBE_VALUE_EXTRA to isSubscribed))
    }

    override fun notifyUserBlockedStatusChange(isBlocked: Boolean) {
        dismiss()
        setFragmentResult(POST_REQUEST_KEY, bundleOf(ACTION_EXTRA to USER_BLOCK_EXTRA,
            USER_BLOCKED_VALUE_EXTRA to isBlocked))
    }

    override fun notifyPostHided() {
        dismiss()
        // A hidden post carries only the action name, with no value extra.
        setFragmentResult(POST_REQUEST_KEY, bundleOf(ACTION_EXTRA to POST_HIDED))
    }

    private fun FragmentPostUserActionBinding.bindSubscribedStatus(isSubscribed: Boolean) {
        // Legacy HTML mode turns the `<b>` tags into bold spans, so the user's name shows in bold
        // inside the label.
        tvSubscribe.text = HtmlCompat.fromHtml(if (isSubscribed) {
            "Отписаться от <b>${actionsItem.user.name}</b>"
        } else {
            "Подписаться на <b>${actionsItem.user.name}</b>"
        }, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Only the start drawable is set; a 0 for the other three sides means no drawable there.
        tvSubscribe.setCompoundDrawablesWithIntrinsicBounds(
            if (isSubscribed) R.drawable.ic_posts_action_unsubscribe else R.drawable.ic_posts_action_subscribe,
            0,
            0,
            0
        )
    }

    private fun FragmentPostUserActionBinding.bindBlockedStatus(isBlocked: Boolean) {
        tvBlock.text = if (actionsItem.isBlocked) {
            "Разблокировать пользователя"
        } else {
            "Заблокировать пользователя"
        }
    }

    companion object {
        const val TAG = "PostsActionBottomDialogFragment"

        /**
         * The request key and extras below form the contract shared with whichever fragment
         * listens for results from this sheet.
         */
        const val POST_REQUEST_KEY = "post_request_key"

        const val ACTION_EXTRA = "action"

        const val USER_SUBSCRIBE_EXTRA = "user_subscribe"
        const val USER_SUBSCRIBE_VALUE_EXTRA = " user_subscribe_value"
        const val USER_BLOCK_EXTRA = "user_block"
        const val USER_BLOCKED_VALUE_EXTRA = " user_block_value"

        const val POST_HIDED = "post_hided"

        /**
         * The only path shown that sets `actionsItem`; creating the fragment any other way leaves
         * the argument missing.
         */
        fun newInstance(item: UserActionsItem): PostUserActionBottomDialogFragment {
            return PostUserActionBottomDialogFragment().apply {
                this.actionsItem = item
            }
        }
    }
}
