/*
 * Bottom sheet offering actions on a post's author: subscribe or unsubscribe, and block or
 * unblock. The UserActionsItem given to newInstance supplies both the labels shown and the user
 * id, name and current flags sent to the presenter on each tap. When the presenter reports a
 * change through the PostsActionView callbacks, the sheet dismisses itself and publishes a
 * fragment result under POST_REQUEST_KEY. In that result, ACTION_EXTRA names what happened, and a
 * second extra holds the new value.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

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
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpBottomSheetFragment
import moxy.ktx.moxyPresenter

class PostUserActionBottomDialogFragment : BaseMvpBottomSheetFragment<PostsActionPresenter, PostsActionView,
        FragmentPostUserActionBinding>(), PostsActionView {

    override val presenter: PostsActionPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Set only through newInstance and read in onViewCreated and the bind methods, so it must be
     * present before the view is created.
     */
    private var actionsItem: UserActionsItem by argument()

    override val binding: FragmentPostUserActionBinding by viewBinding(CreateMethod.INFLATE)

    companion object {
        const val TAG = "PostsActionBottomDialogFragment"
        // Result bundle keys: a listener on POST_REQUEST_KEY reads ACTION_EXTRA first. If the
        // action is USER_SUBSCRIBE_EXTRA, it then reads USER_SUBSCRIBE_VALUE_EXTRA, and if it is
        // USER_BLOCK_EXTRA, it reads USER_BLOCKED_VALUE_EXTRA. POST_HIDED comes with no value.
        const val POST_REQUEST_KEY = "post_request_key"
        const val POST_ID_EXTRA = "post_id"
        const val ACTION_EXTRA = "action"
        const val USER_SUBSCRIBE_EXTRA = "user_subscribe"
        const val USER_SUBSCRIBE_VALUE_EXTRA = " user_subscribe_value"
        const val USER_BLOCK_EXTRA = "user_block"
        const val USER_BLOCKED_VALUE_EXTRA = " user_block_value"
        const val POST_HIDED = "post_hided"

        fun newInstance(item: UserActionsItem) = PostUserActionBottomDialogFragment().apply {
            this.actionsItem = item
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Labels reflect the argument's state when the sheet opens; they are not rebound after
            // a tap, because a reported change closes the sheet.
            bindSubscribedStatus(actionsItem.isIAmSubscribed)

            bindBlockedStatus(actionsItem.isBlocked)


            ivClose.setOnClickListener { dismiss() }

            tvSubscribe.setOnClickListener {
                // Sends the state as currently shown, not the desired one, e.g. true while the
                // label offers to unsubscribe.
                presenter.changeUserSubscribedStatus(
                    actionsItem.user.id,
                    actionsItem.user.name, actionsItem.isIAmSubscribed
                )
            }

            tvBlock.setOnClickListener {
                presenter.changeUserBlockedStatus(
                    actionsItem.user.id,
                    actionsItem.user.name, actionsItem.isBlocked
                )
            }

        }
        // Runs after all click listeners are attached, with the same user id the taps send.
        presenter.init(actionsItem.user.id)
    }

    override fun notifyUserSubscribeStatusChange(isSubscribed: Boolean) {
        // For a subscription change, the bundle holds ACTION_EXTRA = USER_SUBSCRIBE_EXTRA and
        // USER_SUBSCRIBE_VALUE_EXTRA = whatever flag the presenter reported.
        dismiss()
        setFragmentResult(
            POST_REQUEST_KEY,
            bundleOf(
                ACTION_EXTRA to USER_SUBSCRIBE_EXTRA,
                USER_SUBSCRIBE_VALUE_EXTRA to isSubscribed
            )
        )
    }

    override fun notifyUserBlockedStatusChange(isBlocked: Boolean) {
        dismiss()
        setFragmentResult(
            POST_REQUEST_KEY,
            bundleOf(
                ACTION_EXTRA to USER_BLOCK_EXTRA,
                USER_BLOCKED_VALUE_EXTRA to isBlocked
            )
        )
    }

    override fun notifyPostHided() {
        dismiss()
        setFragmentResult(
            POST_REQUEST_KEY,
            bundleOf(ACTION_EXTRA to POST_HIDED)
        )
    }


    private fun bindSubscribedStatus(isSubscribed: Boolean) {
        with(binding) {
            // The user's name is formatted into the string resource and the result parsed as HTML,
            // so markup in the resource renders as styled text.
            tvSubscribe.text = HtmlCompat.fromHtml(
                if (isSubscribed) getString(
                    R.string.post_user_action_unsubscribe_from,
                    actionsItem.user.name
                ) else getString(
                    R.string.post_user_action_subscribe_to,
                    actionsItem.user.name
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // Puts the icon in the start (left) slot only; each 0 leaves the top, right and bottom
            // slots without a drawable.
            tvSubscribe.setCompoundDrawablesWithIntrinsicBounds(
                if (isSubscribed) R.drawable.ic_posts_action_unsubscribe
                else R.drawable.ic_posts_action_subscribe,
                0,
                0,
                0
            )
        }
    }

    private fun bindBlockedStatus(isBlocked: Boolean) {
        with(binding) {
            // The block label reads the argument's isBlocked flag to pick between the unlock and
            // lock texts.
            tvBlock.text = if (actionsItem.isBlocked)
                getString(R.string.post_user_action_unlock_user)
            else
                getString(R.string.post_user_action_lock_user)
        }
    }

    override val openFullHeight: Boolean
        get() = false


}
