/*
 * Shows one user's posts in a paged list and relays taps and dialog results to the presenter or
 * straight to the adapter. onViewCreated reads the user id, initialises the presenter, and shares
 * a single LinearLayoutManager between the RecyclerView, the endless-scroll listener and the
 * list-update observer. Child dialogs report back through two fragment-result keys, which patch
 * single posts in the adapter. The presenter drives everything else through the view methods
 * below, most of which forward to the adapter. The progress bar is shown at start and hidden only
 * in cancelContentLoading.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.UserActionsItem
import com.ralvidor.babyinside.databinding.FragmentUserProfileBinding
import com.ralvidor.babyinside.mvp.presenter.posts.BasePostPresenter
import com.ralvidor.babyinside.mvp.presenter.posts.PostProfilePresenter
import com.ralvidor.babyinside.mvp.view.PostProfileView
import com.ralvidor.babyinside.presentation.adapters.PostsAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.util.ListUtils
import com.ralvidor.babyinside.presentation.util.PostListUpdater
import com.ralvidor.babyinside.presentation.util.observeListUpdate
import com.ralvidor.babyinside.presentation.view.EndlessScrollListener
import moxy.ktx.moxyPresenter

class PostProfileFragment :
    BaseMvpFragment<PostProfilePresenter, PostProfileView, FragmentUserProfileBinding>(
        R.layout.fragment_user_profile
    ),
    PostProfileView,
    BackButtonListener {

    companion object {
        /**
         * Stores the id through the argument delegate on the new instance, and onViewCreated reads
         * it back to initialise the presenter.
         */
        fun newInstance(userId: Int) = PostProfileFragment().apply {
            this.userId = userId
        }
    }

    private var userId: Int by argument()

    override val presenter by moxyPresenter { presenterProvider.get() }

    override val binding by viewBinding<FragmentUserProfileBinding>(CreateMethod.BIND)

    /**
     * Built on first access, which happens in onViewCreated, so the presenter and
     * childFragmentManager exist when the click listener is created.
     */
    private val postsAdapter: PostsAdapter by lazy {
        PostsAdapter(
            BasePostClickListener(childFragmentManager, presenter) as PostsAdapter.PostsListener
        )
    }

    /**
     * Nullable because it is created in onViewCreated, so view methods called before that skip it
     * via ?. instead of failing.
     */
    private var loadMoreListener: EndlessScrollListener? = null

    private var postListUpdater: PostListUpdater? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the presenter gets the id again when the view is
        // rebuilt.
        presenter.init(userId = userId)

        binding.pbLoading.show()

        val layoutManager = LinearLayoutManager(context)
        loadMoreListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore() {
                // Posting defers loadMore until after the current scroll callback, so the adapter
                // is not changed while RecyclerView is still dispatching the scroll.
                binding.rvPosts.post {
                    presenter.loadMore()
                }
            }
        }

        binding.rvPosts.apply {
            this.layoutManager = layoutManager
            adapter = postsAdapter
            // Not null here because it was assigned a few lines above.
            addOnScrollListener(loadMoreListener!!)
        }
        ListUtils.disableChangeAnimation(binding.rvPosts)

        // The updater reports through presenter.refresh and is kept so refreshCurrentPage can
        // trigger it later.
        postListUpdater = observeListUpdate(layoutManager) { presenter.refresh(it) }

        binding.ivEdit.setOnClickListener {
            presenter.openEditProfileScreen()
        }
        binding.ivSettings.setOnClickListener {
            presenter.openProfileSettingsScreen()
        }
        binding.ivMore.setOnClickListener {
            // postUser is null until the adapter has a user, and until then the tap does nothing.
            postsAdapter.postUser?.let(presenter::openProfileActionsDialog)
        }

        childFragmentManager.setFragmentResultListener(
            "register_success_request_key",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            if (requestKey == "register_success_request_key") {
                // The safe cast returns early when the type is missing or is not a
                // PostInfoDialogType.
                val infoType = bundle.getSerializable(
                    "dialog_type"
                ) as? PostInfoDialogType ?: return@setFragmentResultListener

                // Only the shocked-content warning is handled, and only a primary tap acts: the
                // presenter records it and the item is unblurred at once without reloading.
                if (infoType is PostInfoDialogType.ShowShockedContentWarning) {
                    if (bundle.containsKey("is_tap_primary") &&
                        bundle.getBoolean("is_tap_primary")
                    ) {
                        presenter.disableShockedContent(infoType.itemId)
                        postsAdapter.applyDisableBlur(infoType.itemId)
                    }
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            "post_request_key",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            if (requestKey == "post_request_key") {
                // With no post_id the value is -1, and with no action it is empty, so neither of
                // the branches below fires.
                val postId = bundle.getInt(
                    "post_id",
                    -1
                )
                val action = bundle.getString(
                    "action",
                    ""
                )

                // A favorite status takes precedence: a bundle that has both it and an action only
                // updates the favorite.
                if (bundle.containsKey("favorite_status")) {
                    val isFavorite = bundle.getBoolean(
                        "favorite_status"
                    )
                    postsAdapter.updatePostFavoritesStatus(
                        postId = postId,
                        isFavorite = isFavorite,
                    )
                } else if (action.isNotEmpty()) {
                    when (action) {
                        "post_delete" -> {
                            postsAdapter.deletePost(postId)
                        }
                        "user_subscribe" -> {
                            // A missing value counts as not subscribed.
                            val postUserValue = bundle.getBoolean(
                                " user_subscribe_value",
                                false,
                            )
                            postsAdapter.updatePostUserSubscribeStatus(
                                postId = postId,
                                postUserValue,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Always consumes back and lets the presenter handle navigation.
     */
    override fun onBackPressed(): Boolean {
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

    /**
     * The presenter toggles the footer row by adding or removing it in the adapter.
     */
    override fun updateFooterVisibility(visible: Boolean) {
        if (visible) {
            postsAdapter.addFooter()
        } else {
            postsAdapter.removeFooter()
        }
    }

    override fun setErrorVisibility(visible: Boolean, isInternet: Boolean, title: Int, description: Int) {
        loadMoreListener?.cancelLoading()
    }

    override fun setItems(contents: List<PostListItem>) {
        postsAdapter.submitList(contents)
    }

    override fun deleteItem(id: Int) {
        postsAdapter.deletePost(id)
    }

    /**
     * The only place the progress bar is hidden, and it also ends the scroll listener's loading
     * state.
     */
    override fun cancelContentLoading() {
        binding.pbLoading.hide()
        loadMoreListener?.cancelLoading()
    }

    /**
     * On one's own profile the edit and settings buttons show and the actions button hides; on
     * another user's profile it is the other way round.
     */
    override fun updateTitle(name: String, isSelfProfile: Boolean) {
        updateTitle(
            binding.root,
            name,
        )
        binding.ivEdit.isVisible = isSelfProfile
        binding.ivSettings.isVisible = isSelfProfile
        binding.ivMore.isGone = isSelfProfile
    }

    /**
     * Gets the user from the adapter and shows nothing if none is loaded yet; the two flags come
     * from the presenter.
     */
    override fun openUserActionsDialog(iAmSubscribed: Boolean, isBlocked: Boolean) {
        val user = postsAdapter.postUser ?: return
        val item = UserActionsItem(iAmSubscribed, isBlocked, user)
        PostUserActionBottomDialogFragment.newInstance(
            item
        ).show(childFragmentManager, "PostUserActionBottomDialogFragment")
    }

    /**
     * Does nothing when called before the view has created the updater.
     */
    override fun refreshCurrentPage() {
        postListUpdater?.refreshCurrent()
    }
}
