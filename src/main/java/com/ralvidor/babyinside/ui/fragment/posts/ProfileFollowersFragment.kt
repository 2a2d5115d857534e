/*
 * Shows a searchable, paged list of either followers or subscriptions for one user, depending on
 * the mode passed in the arguments. The fragment sends search text, scroll-to-end, profile taps
 * and follow taps to the presenter. The presenter sends lists back through setItems and single
 * removals through notifyUserDeleteFromFollowers. Unfollowing first shows a confirmation bottom
 * sheet, and its result comes back through the child fragment manager before deleteFromFollowers
 * is called. newInstance is the only place here that fills openMode and userId, which
 * onViewCreated and the adapter read.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.PostFollower
import com.ralvidor.babyinside.databinding.FragmentProfileFollowersBinding
import com.ralvidor.babyinside.mvp.presenter.posts.ProfileFollowersPresenter
import com.ralvidor.babyinside.mvp.view.FollowerView
import com.ralvidor.babyinside.platform.extensions.firstVisibleItemPosition
import com.ralvidor.babyinside.platform.extensions.showSingleDialog
import com.ralvidor.babyinside.ui.adapters.PostFollowersAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.view.EndlessScrollListener
import moxy.ktx.moxyPresenter

class ProfileFollowersFragment : BaseMvpFragment<ProfileFollowersPresenter, FollowerView, FragmentProfileFollowersBinding>(
    R.layout.fragment_profile_followers
), FollowerView, BackButtonListener {

    private var loadMoreListener: EndlessScrollListener? = null

    /**
     * Stored through the argument delegate, so the value lives in the fragment arguments rather
     * than a plain field.
     */
    private var openMode: FollowersMode by argument()

    private var userId: Int by argument()

    /**
     * Built lazily on first use in onViewCreated; the follow callback also passes the position of
     * the first visible row.
     */
    private val followersAdapter by lazy {
        PostFollowersAdapter(
            openMode,
            { presenter.openProfile(it) },
            { presenter.followToUser(it, binding.rvFollowers.firstVisibleItemPosition()) },
            {
                // This callback does not delete anything itself: removal happens only when the
                // sheet reports a primary tap to the listener in onViewCreated.
                PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.DeleteSubscriptionWarning(it))
                    .showSingleDialog(childFragmentManager, "PostInfoBottomSheetDialogFragment")
            })
    }

    override val presenter: ProfileFollowersPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentProfileFollowersBinding by viewBinding(CreateMethod.BIND)

    /**
     * The title depends only on openMode.
     */
    override fun getAppbarTitle(): String {
        return when (openMode) {
            FollowersMode.Followers -> "Подписки"
            FollowersMode.Subscriptions -> "Подписчики"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvFollowers.apply {
            val manager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            loadMoreListener = object : EndlessScrollListener(manager) {
                override fun onLoadMore() {
                    // Posting defers loadMore until the current scroll callback has returned,
                    // instead of running inside it.
                    post { presenter.loadMore() }
                }
            }.also { addOnScrollListener(it) }
            layoutManager = manager
            adapter = followersAdapter
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit, including each keystroke and clearing the field, sends the whole current
            // text as a new query; nothing here debounces.
            override fun afterTextChanged(text: Editable?) {
                presenter.submitSearchQuery(text.toString())
            }
        })

        binding.tvErrorDescription.text = when (openMode) {
            FollowersMode.Followers -> "Тут появляются список людей на которых вы подписались"
            FollowersMode.Subscriptions -> "Тут появляются список людей которые подписались на вас"
        }

        // Called after the list and search listeners are attached, and again each time the view is
        // recreated.
        presenter.init(userId, openMode)

        childFragmentManager.setFragmentResultListener(
            "register_success_request_key", viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("is_tap_primary", false)) {
                // A result without a primary tap, or whose dialog_type is missing or another type,
                // is ignored.
                val dialogType = bundle.getSerializable("dialog_type") as? PostInfoDialogType.DeleteSubscriptionWarning ?: return@setFragmentResultListener
                presenter.deleteFromFollowers(dialogType.userId)
            }
        }
    }

    /**
     * Always consumes the back press and leaves navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.backClick()
        return true
    }

    override fun setItems(items: List<PostFollower>) {
        followersAdapter.submitList(items)

        // Exactly one of the list or the empty-state block is visible; an empty search result
        // shows the mode-specific message.
        binding.rvFollowers.isVisible = items.isNotEmpty()
        binding.llError.isVisible = items.isEmpty()
    }

    override fun notifyUserDeleteFromFollowers(userId: Int) {
        // Removes the row locally by user id instead of waiting for a new list.
        followersAdapter.remove(userId)
    }

    companion object {

        fun newInstance(mode: FollowersMode, userId: Int) = ProfileFollowersFragment().apply {
            this.openMode = mode
            this.userId = userId
        }

    }
}
