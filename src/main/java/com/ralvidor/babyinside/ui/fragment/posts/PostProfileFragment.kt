/*
 * Shows one user's posts in a vertical list and passes the user's actions to PostProfilePresenter,
 * which updates the screen through the PostProfileView callbacks below. When the view is created,
 * the presenter gets the user id from the fragment arguments. The RecyclerView then gets the
 * adapter, an endless-scroll listener that asks the presenter for the next page, and a list-update
 * observer that forwards refresh requests. Results from child dialogs arrive under two
 * fragment-result keys and are applied to the adapter directly, and in one case to the presenter
 * as well.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.UserActionsItem
import com.ralvidor.babyinside.databinding.FragmentUserProfileBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostProfilePresenter
import com.ralvidor.babyinside.mvp.view.PostProfileView
import com.ralvidor.babyinside.ui.adapters.PostsAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.util.ListUtils
import com.ralvidor.babyinside.ui.util.PostListUpdater
import com.ralvidor.babyinside.ui.util.observeListUpdate
import com.ralvidor.babyinside.ui.view.EndlessScrollListener

import moxy.ktx.moxyPresenter

class PostProfileFragment : BaseMvpFragment<PostProfilePresenter, PostProfileView, FragmentUserProfileBinding>(
    R.layout.fragment_user_profile
), PostProfileView, BackButtonListener {

    /**
     * Moxy's delegate builds the presenter through presenterProvider, so Moxy manages the instance
     * rather than this fragment.
     */
    override val presenter: PostProfilePresenter by moxyPresenter { presenterProvider.get() }

    override val binding: FragmentUserProfileBinding by viewBinding(CreateMethod.BIND)

    /**
     * Set by newInstance through the argument delegate and read once in onViewCreated to
     * initialise the presenter.
     */
    private var userId by argument<Int>()

    /**
     * Stays null until onViewCreated. It is kept so the error and loading-finished callbacks can
     * call cancelLoading, which lets later scrolls trigger another load.
     */
    private var loadMoreListener: EndlessScrollListener? = null

    /**
     * Lazy because the click listener needs childFragmentManager and presenter, and those are only
     * usable once the fragment is attached.
     */
    private val postsAdapter by lazy {
        PostsAdapter(
            listener = BasePostClickListener(childFragmentManager, presenter)
        )
    }

    /**
     * Created in onViewCreated. Until then refreshCurrentPage skips the call through the safe
     * call.
     */
    private var postListUpdater: PostListUpdater? = null

    companion object {
        fun newInstance(userId: Int) = PostProfileFragment().apply {
            this.userId = userId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the list is wired so that the presenter knows which user's posts to load
        // before any scroll or refresh reaches it.
        presenter.init(userId)

        with(binding) {
            // The spinner stays visible until the presenter calls cancelContentLoading.
            pbLoading.show()

            val linearLayoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )

            loadMoreListener = object : EndlessScrollListener(linearLayoutManager) {

                override fun onLoadMore() {
                    // Posting defers loadMore until after the current scroll callback. Adapter
                    // changes made by the presenter then do not happen while RecyclerView is still
                    // dispatching the scroll.
                    rvPosts.post {
                        presenter.loadMore()
                    }
                }
            }

            rvPosts.layoutManager = linearLayoutManager
            rvPosts.adapter = postsAdapter
            rvPosts.addOnScrollListener(loadMoreListener!!)
            ListUtils.disableChangeAnimation(rvPosts)

            postListUpdater = observeListUpdate(this@PostProfileFragment, linearLayoutManager) {
                presenter.refresh(it)
            }

            ivEdit.setOnClickListener {
                presenter.openEditProfileScreen()
            }

            ivSettings.setOnClickListener {
                presenter.openProfileSettingsScreen()
            }

            ivMore.setOnClickListener {
                // The actions dialog needs the profile owner held by the adapter. A tap before
                // that user is known does nothing.
                postsAdapter.postUser?.let {
                    presenter.openProfileActionsDialog(
                        user = it
                    )
                } ?: return@setOnClickListener
            }

            with(childFragmentManager) {
                // Tied to viewLifecycleOwner, so the listener is dropped when the view is
                // destroyed. Only a shocked-content warning is handled here. A missing or
                // different dialog_type is ignored.
                setFragmentResultListener("register_success_request_key", viewLifecycleOwner) { key, bundle ->
                    when (key) {
                        "register_success_request_key" -> {
                            when (val type = bundle.getSerializable("dialog_type") as? PostInfoDialogType) {
                                is PostInfoDialogType.ShowShockedContentWarning -> {
                                    // A result without is_tap_primary counts as a decline, so
                                    // dismissing the warning keeps the content blurred.
                                    val isAccept = bundle.containsKey("is_tap_primary") && bundle.getBoolean("is_tap_primary")
                                    if (isAccept) {
                                        presenter.disableShockedContent(type.itemId)
                                        // The presenter records the choice and the adapter unblurs
                                        // the same item right away, without waiting for a reload.
                                        postsAdapter.applyDisableBlur(type.itemId)
                                    }
                                }
                                else -> return@setFragmentResultListener
                            }
                        }
                    }
                }
                setFragmentResultListener("post_request_key", viewLifecycleOwner) { key, bundle ->
                    when (key) {
                        "post_request_key" -> {
                            // A missing post_id gives -1, which the adapter methods receive
                            // unchanged.
                            val postId = bundle.getInt("post_id", -1)
                            val action = bundle.getString("action", "")

                            when {
                                // favorite_status takes priority: if a result carries both it and
                                // an action, only the favourite state is updated. Actions other
                                // than the two below are ignored.
                                bundle.containsKey("favorite_status") -> {
                                    val favoritesStatus = bundle.getBoolean("favorite_status")
                                    postsAdapter.updatePostFavoritesStatus(postId, favoritesStatus)
                                }
                                action.isNotEmpty() -> {
                                    when (action) {
                                        "post_delete" -> {
                                            postsAdapter.deletePost(postId)
                                        }
                                        "user_subscribe" -> {
                                            postsAdapter.updatePostUserSubscribeStatus(
                                                postId = postId,
                                                isSubscribed = bundle.getBoolean(" user_subscribe_value", false)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Navigation is left to the presenter. Returning true marks the back press as handled.
        presenter.backClick()

        return true
    }

    override fun updatePostFavoritesStatus(postId: Int, isFavorite: Boolean) {
        postsAdapter.updatePostFavoritesStatus(postId, isFavorite)
    }

    override fun updatePostLikedStatus(postId: Int, isLiked: Boolean) {
        postsAdapter.updatePostLikedStatus(postId, isLiked)
    }

    // The profile lists posts only, so there is no comment to update.
    override fun updatePostCommentLikeStatus(commentId: Int, isLiked: Boolean) = Unit

    override fun updateFooterVisibility(visible: Boolean) {
        if (visible) {
            postsAdapter.addFooter()
        } else {
            postsAdapter.removeFooter()
        }
    }

    override fun setErrorVisibility(visible: Boolean, isInternet: Boolean, title: Int, description: Int) {
        // Only releases the scroll listener's loading state. The visibility flag, the network flag
        // and the text resources are not shown on this screen.
        loadMoreListener?.cancelLoading()
    }

    override fun setItems(contents: List<PostListItem>) {
        postsAdapter.submitList(contents)
    }

    override fun deleteItem(id: Int) {
        postsAdapter.deletePost(id)
    }

    override fun cancelContentLoading() {
        // Hides the spinner and releases the scroll listener together, so the end of a page load
        // also re-enables further paging.
        binding.pbLoading.hide()
        loadMoreListener?.cancelLoading()
    }

    override fun updateTitle(name: String, isSelfProfile: Boolean) {
        with(binding) {
            root.updateTitle(name)

            // The owner of the profile sees edit and settings. Anyone else sees only the more
            // button, which opens the user actions dialog.
            ivEdit.isVisible = isSelfProfile
            ivSettings.isVisible = isSelfProfile
            ivMore.isVisible = !isSelfProfile
        }
    }

    override fun openUserActionsDialog(iAmSubscribed: Boolean, isBlocked: Boolean) {
        // Without a known post user there is nobody to act on, so no dialog is shown.
        val postUser = postsAdapter.postUser ?: return

        PostUserActionBottomDialogFragment.newInstance(
            item = UserActionsItem(
                isSubscribed = iAmSubscribed,
                isBlocked = isBlocked,
                user = postUser
            )
        ).show(childFragmentManager, "PostUserActionBottomDialogFragment")
    }

    override fun refreshCurrentPage() {
        postListUpdater?.refreshCurrent()
    }
}
