/*
 * Lists the user's blocked users with endless scrolling and a search field, and passes every user
 * action to the presenter. Tapping a row opens a warning bottom sheet in childFragmentManager. A
 * confirmed result comes back to the listener registered in onViewCreated, which calls
 * presenter.deleteBlockedUser. The presenter then updates the screen through setItems or
 * notifyUserDeleteFromBlockList. Both run updateEmptyListPlaceholder only after the adapter has
 * applied the change, so the empty-state view matches the real item count.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostBlockedUser
import com.ralvidor.babyinside.databinding.FragmentProfileBlackListBinding
import com.ralvidor.babyinside.mvp.presenter.posts.ProfileBlackListPresenter
import com.ralvidor.babyinside.mvp.view.BlackListView
import com.ralvidor.babyinside.platform.extensions.showSingleDialog
import com.ralvidor.babyinside.ui.adapters.PostBlackListAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.view.EndlessScrollListener

import moxy.ktx.moxyPresenter

class ProfileBlackListFragment : BaseMvpFragment<ProfileBlackListPresenter, BlackListView, FragmentProfileBlackListBinding>(R.layout.fragment_profile_black_list), BlackListView, BackButtonListener {

    override val appbarTitle: String = "Черный список"

    override val presenter: ProfileBlackListPresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentProfileBlackListBinding by viewBinding(FragmentProfileBlackListBinding::class.java, CreateMethod.BIND)

    /**
     * Assigned in onViewCreated before it is attached to the RecyclerView.
     */
    private lateinit var loadMoreListener: EndlessScrollListener

    private val blackListAdapter: PostBlackListAdapter by lazy {
        // The warning sheet is shown in childFragmentManager because the result listener below is
        // registered there. Otherwise the confirmation would not reach it.
        PostBlackListAdapter {
            PostInfoBottomSheetDialogFragment.newInstance(PostInfoDialogType.DeleteFromBlackListWarning(it))
                .showSingleDialog(childFragmentManager, "RegisterSuccessDialog")
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvBlackList.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            loadMoreListener = object : EndlessScrollListener(linearLayoutManager) {
                override fun onLoadMore() {
                    // Posting defers loadMore until after the current scroll callback returns,
                    // instead of running it inside the callback.
                    post { presenter.loadMore() }
                }
            }
            addOnScrollListener(loadMoreListener)
            layoutManager = linearLayoutManager
            adapter = blackListAdapter
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text after every edit. Clearing the field sends an empty
                // query.
                presenter.submitSearchQuery(s.toString())
            }
        })

        // The listener only acts when the sheet reports a primary tap. It casts dialog_type back
        // to PostInfoDialogType and handles just DeleteFromBlackListWarning, removing the user it
        // carries. Other outcomes are ignored.
        childFragmentManager.setFragmentResultListener("register_success_request_key", viewLifecycleOwner) { requestKey, bundle ->
            when (requestKey) {
                "register_success_request_key" ->
                    if (bundle.getBoolean("is_tap_primary", false)) {
                        when (val dialogType = bundle.getSerializable("dialog_type") as PostInfoDialogType) {
                            is PostInfoDialogType.DeleteFromBlackListWarning -> {
                                presenter.deleteBlockedUser(dialogType.user)
                            }
                        }
                    }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.backClick()
        // Returns true so the back press counts as consumed, and the presenter handles navigation.
        return true
    }

    override fun setItems(items: List<PostBlockedUser>) = with(binding) {
        // The placeholder is updated in the commit callback, after the list is applied. For
        // example, an empty list gives itemCount 0, which hides rvBlackList and shows llError.
        blackListAdapter.submitList(items) {
            updateEmptyListPlaceholder()
        }
    }

    override fun notifyUserDeleteFromBlockList(userId: Int) {
        // Removes the row by user id, then re-checks the placeholder once removal finishes.
        // Removing the last row switches to the empty state.
        blackListAdapter.remove(userId) { updateEmptyListPlaceholder() }
    }

    private fun updateEmptyListPlaceholder() = with(binding) {
        // The two visibilities are exact opposites, so the list and the error block are never
        // shown together.
        rvBlackList.visibility = if (blackListAdapter.itemCount > 0) View.VISIBLE else View.GONE
        llError.visibility = if (blackListAdapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance(
        ) = ProfileBlackListFragment()
    }
}
