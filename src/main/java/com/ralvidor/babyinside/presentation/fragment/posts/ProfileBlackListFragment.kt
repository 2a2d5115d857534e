/*
 * Shows the list of blocked users, with paged loading and a search field, while the presenter
 * supplies the data. The presenter pushes a full list through setItems or a single removal through
 * notifyUserDeleteFromBlockList. After either change the adapter refreshes the empty-state
 * placeholder. Tapping a user opens a warning bottom sheet in childFragmentManager. When the user
 * confirms with that sheet's primary button, it answers through a fragment result, and this screen
 * then asks the presenter to delete the block. Back presses are passed to the presenter and always
 * count as handled.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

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
import com.ralvidor.babyinside.presentation.adapters.PostBlackListAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.view.EndlessScrollListener

import moxy.ktx.moxyPresenter

class ProfileBlackListFragment :
    BaseMvpFragment<ProfileBlackListPresenter, BlackListView, FragmentProfileBlackListBinding>(R.layout.fragment_profile_black_list),
    BlackListView,
    BackButtonListener {

    /**
     * Holds the scroll listener that onViewCreated attaches to the list.
     */
    private var loadMoreListener: EndlessScrollListener? = null

    override val presenter: ProfileBlackListPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentProfileBlackListBinding by viewBinding(createMethod = CreateMethod.BIND)
    override val appbarTitle: String get() = stringRes(R.string.profile_blacklist_title)
    /**
     * Created on first use. A tap on a row opens the warning sheet for that user under the tag
     * "RegisterSuccessDialog" in childFragmentManager, the same manager whose results are handled
     * in onViewCreated.
     */
    private val blackListAdapter: PostBlackListAdapter by lazy {
        PostBlackListAdapter { user ->
            PostInfoBottomSheetDialogFragment
                .newInstance(PostInfoDialogType.DeleteFromBlackListWarning(user))
                .showSingleDialog(childFragmentManager, "RegisterSuccessDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            val manager = LinearLayoutManager(rvBlackList.context, LinearLayoutManager.VERTICAL, false)
            val listener =
                object : EndlessScrollListener(manager) {
                    override fun onLoadMore() {
                        // Posted so that the presenter call, and any list update it triggers, runs
                        // after the current scroll callback instead of inside it.
                        rvBlackList.post {
                            presenter.loadMore()
                        }
                    }
                }
            loadMoreListener = listener
            rvBlackList.addOnScrollListener(listener)
            rvBlackList.layoutManager = manager
            rvBlackList.adapter = blackListAdapter

            etSearch.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Every edit sends the whole current text to the presenter, so clearing the field
                // sends an empty query.
                override fun afterTextChanged(s: Editable?) {
                    presenter.submitSearchQuery(s.toString())
                }
            })

            // Tied to viewLifecycleOwner, so results are delivered only while the view exists. The
            // key matches the result that the warning sheet sends back.
            childFragmentManager.setFragmentResultListener(
                "register_success_request_key",
                viewLifecycleOwner
            ) { requestKey, bundle ->
                when (requestKey) {
                    "register_success_request_key" -> {
                        // Any answer other than a tap on the primary button, such as closing the
                        // sheet, leaves the list untouched.
                        val isPrimary = bundle.getBoolean("is_tap_primary", false)
                        if (!isPrimary) return@setFragmentResultListener
                        // Only a DeleteFromBlackListWarning result carries a user to remove; every
                        // other dialog type is ignored.
                        val type = bundle.getSerializable("dialog_type") as PostInfoDialogType
                        when (type) {
                            is PostInfoDialogType.DeleteFromBlackListWarning -> {
                                presenter.deleteBlockedUser(type.user)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true so the back press counts as consumed; the presenter decides where to navigate.
     */
    override fun onBackPressed(): Boolean {
        presenter.backClick()
        return true
    }

    override fun setItems(items: List<PostBlockedUser>) {
        binding.apply {
            // The placeholder is updated in the commit callback, once the new list is applied, so
            // that itemCount matches it.
            blackListAdapter.submitList(items) {
                updateEmptyListPlaceholder()
            }
        }
    }

    override fun notifyUserDeleteFromBlockList(userId: Int) {
        // Removes the row for this userId, then rechecks whether the list became empty.
        blackListAdapter.remove(userId) {
            updateEmptyListPlaceholder()
        }
    }

    /**
     * Exactly one of the list and llError is shown: with 0 items the list is GONE and llError is
     * VISIBLE, and with 3 items it is the other way round.
     */
    private fun updateEmptyListPlaceholder() {
        binding.apply {
            rvBlackList.visibility = if (blackListAdapter.itemCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            llError.visibility = if (blackListAdapter.itemCount == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    companion object {
        fun newInstance() =
            ProfileBlackListFragment()
    }
}
