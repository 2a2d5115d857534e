/*
 * Shows a searchable, paged list of either a user's followers or their subscriptions, chosen by
 * the mode and user id that newInstance stores as arguments. onViewCreated wires the list, scroll
 * paging and search box to the presenter and then calls presenter.init. The presenter sends
 * results back through setItems and notifyUserDeleteFromFollowers. An unsubscribe first opens a
 * warning bottom sheet, and only its confirmed result, delivered through the child fragment
 * manager, reaches the presenter.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.PostFollower
import com.ralvidor.babyinside.databinding.FragmentProfileFollowersBinding
import com.ralvidor.babyinside.mvp.presenter.posts.ProfileFollowersPresenter
import com.ralvidor.babyinside.mvp.view.FollowerView
import com.ralvidor.babyinside.platform.extensions.firstVisibleItemPosition
import com.ralvidor.babyinside.platform.extensions.showSingleDialog
import com.ralvidor.babyinside.presentation.adapters.PostFollowersAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.EndlessScrollListener
import moxy.ktx.moxyPresenter

class ProfileFollowersFragment :
    BaseMvpFragment<ProfileFollowersPresenter, FollowerView, FragmentProfileFollowersBinding>(R.layout.fragment_profile_followers),
    FollowerView,
    BackButtonListener {

    override val presenter: ProfileFollowersPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override val binding by viewBinding<FragmentProfileFollowersBinding>()

    private var loadMoreListener: EndlessScrollListener? = null
    /**
     * openMode and userId are read by appbarTitle, the adapter and presenter.init, and newInstance
     * sets both when it creates the fragment.
     */
    private var openMode: FollowersMode by argument()
    private var userId: Int by argument()

    override val appbarTitle: String get() =
        when (openMode) {
            FollowersMode.Followers -> stringRes(R.string.profile_followers_followers)
            FollowersMode.Subscriptions -> stringRes(R.string.profile_followers_subscriptions)
        }

    /**
     * Built lazily on first use in onViewCreated, so its mode is whatever openMode holds at that
     * moment. Follow passes the list's first visible position to the presenter along with the user
     * id. Delete does not call the presenter; it opens the warning dialog carrying the userId,
     * which the result listener below reads back.
     */
    private val followersAdapter: PostFollowersAdapter by lazy {
        PostFollowersAdapter(
            mode = openMode,
            openProfile = { fromFollowerItem ->
                presenter.openProfile(fromFollowerItem)
            },
            addToFollowers = { userId ->
                presenter.followToUser(userId, binding.rvFollowers.firstVisibleItemPosition())
            },
            deleteFromFollowers = { userId ->
                val dialog = PostInfoBottomSheetDialogFragment.newInstance(
                    PostInfoDialogType.DeleteSubscriptionWarning(userId)
                )
                dialog.showSingleDialog(childFragmentManager, "PostInfoBottomSheetDialogFragment")
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            val layoutManager = LinearLayoutManager(rvFollowers.context, LinearLayoutManager.VERTICAL, false)
            loadMoreListener = object : EndlessScrollListener(layoutManager) {
                override fun onLoadMore() {
                    // Posting defers loadMore until after the scroll callback returns, so any list
                    // update the presenter triggers does not run while RecyclerView is still
                    // dispatching the scroll.
                    rvFollowers.post {
                        presenter.loadMore()
                    }
                }
            }
            // The listener keeps its own reference to layoutManager, so attaching it before the
            // layout manager is assigned is harmless.
            rvFollowers.addOnScrollListener(loadMoreListener!!)
            rvFollowers.layoutManager = layoutManager
            rvFollowers.adapter = followersAdapter

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every edit, including each keystroke, sends the full current text to the
                    // presenter.
                    presenter.submitSearchQuery(s.toString())
                }
            })

            // This text sits inside llError, which setItems shows only when the list is empty.
            tvErrorDescription.text = when (openMode) {
                FollowersMode.Followers -> stringRes(R.string.profile_followers_follow_mode)
                FollowersMode.Subscriptions -> stringRes(R.string.profile_followers_sub_mode)
            }
        }

        // Called after the adapter and listeners are attached, so the first results the presenter
        // pushes have a list to land in.
        presenter.init(userId, openMode)

        // Confirmation from the unsubscribe warning dialog
        childFragmentManager.setFragmentResultListener(
            "register_success_request_key",
            viewLifecycleOwner
        ) { _, result ->
            val needClose = result.getBoolean("is_tap_primary", false)
            // Only a tap on the primary button counts. Any other dialog_type, or a missing one, is
            // ignored by the safe cast and return.
            if (needClose) {
                val dialogType = result.getSerializable("dialog_type") as? PostInfoDialogType.DeleteSubscriptionWarning
                    ?: return@setFragmentResultListener
                presenter.deleteFromFollowers(dialogType.userId)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.backClick()
        // Always returns true, so back is always marked handled and navigation is left to the
        // presenter.
        return true
    }

    override fun setItems(items: List<PostFollower>) {
        binding.run {
            followersAdapter.submitList(items)
            // An empty list hides the RecyclerView and shows the error block, for example when a
            // search matches nobody.
            rvFollowers.isVisible = items.isNotEmpty()
            llError.isVisible = items.isEmpty()
        }
    }

    override fun notifyUserDeleteFromFollowers(userId: Int) {
        // Updates the adapter in place instead of reloading the whole list.
        followersAdapter.remove(userId)
    }

    companion object {
        /**
         * For example, newInstance(FollowersMode.Subscriptions, 42) opens the subscriptions of
         * user 42.
         */
        fun newInstance(mode: FollowersMode, userId: Int): ProfileFollowersFragment {
            return ProfileFollowersFragment().apply {
                openMode = mode
                this.userId = userId
            }
        }
    }
}
