/*
 * Shows a paged, refreshable list of posts in one of three open modes and connects its
 * RecyclerView, swipe-to-refresh and app bar to a Moxy PostsPresenter. onViewCreated builds the
 * adapter, layout manager and endless-scroll listener, picks the starting category from openMode,
 * and registers child fragment result listeners whose bundles patch single adapter rows. The
 * presenter then drives the screen through the PostsView callbacks below, most of which forward to
 * the adapter or toggle the progress and error views. The adapter and scroll helpers are rebuilt
 * with each view, so callbacks reach them through safe calls and do nothing before the view
 * exists.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.PostsCategory
import com.ralvidor.babyinside.databinding.FragmentPostsBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostsPresenter
import com.ralvidor.babyinside.mvp.view.PostsView
import com.ralvidor.babyinside.platform.extensions.showSingleDialog
import com.ralvidor.babyinside.ui.adapters.PostsAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.util.ListUtils
import com.ralvidor.babyinside.ui.util.PostListUpdater
import com.ralvidor.babyinside.ui.util.observeListUpdate
import com.ralvidor.babyinside.ui.util.RevealAnimationSetting
import com.ralvidor.babyinside.ui.view.DebouncedOnClickListener
import com.ralvidor.babyinside.ui.view.EndlessScrollListener
import moxy.ktx.MoxyKtxDelegate

/**
 * Subclasses only supply openModeName; instances for the Default and Hidden modes come from
 * newInstance, which also sets openMode.
 */
abstract class AbstractPostsFragment :
    BaseMvpFragment<PostsPresenter, PostsView, FragmentPostsBinding>(R.layout.fragment_posts),
    PostsView,
    BackButtonListener {

    /**
     * Created in onViewCreated; until then every adapter call through ?. is skipped.
     */
    var postsAdapter: PostsAdapter? = null
    private var loadMoreListener: EndlessScrollListener? = null
    private var postsLayoutManager: LinearLayoutManager? = null
    /**
     * Badge currently attached to ivNotifications, or null when none is attached; kept so the next
     * count update can detach it.
     */
    private var unreadNotificationsDrawable: BadgeDrawable? = null
    /**
     * Handle returned by observeListUpdate; onStop stops it and refreshCurrentPage triggers it.
     */
    private var postListUpdater: PostListUpdater? = null

    /**
     * Lazy, so the dimension is read only on the first badge, when a context exists;
     * requireContext would throw if it were read while detached.
     */
    private val topNotificationDrawableMargin by lazy {
        requireContext().resources.getDimension(R.dimen.common_middle_pre_space).toInt()
    }
    private val endNotificationDrawableMargin by lazy {
        requireContext().resources.getDimension(R.dimen.common_middle_space).toInt()
    }

    abstract val openModeName: String

    // Presenter tag depends on the open mode, so each mode keeps its own presenter instance
    override val presenter: PostsPresenter by MoxyKtxDelegate(
        mvpDelegate,
        "${PostsPresenter::class.java.name}.$openModeName"
    ) {
        presenterProvider.get()
    }
    override val binding: FragmentPostsBinding by viewBinding()

    /**
     * newInstance assigns this before returning the Default and Hidden fragments; onViewCreated
     * and the back and resume handlers all branch on it.
     */
    protected var openMode: PostsOpenMode by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner started here is cleared only when the presenter calls refreshDone.
        binding.srlUpdate.setOnRefreshListener { presenter.reloadCategory() }
        binding.fabAddPost.setOnClickListener(DebouncedOnClickListener {
            presenter.openPostsCreateScreen()
        })
        binding.ivProfile.setOnClickListener { presenter.openProfileScreen() }
        binding.ivNotifications.setOnClickListener { presenter.openNotificationsScreen() }
        // The reveal starts from the centre of the search icon, computed in
        // createSearchAnimationSettings.
        binding.ivSearch.setOnClickListener { presenter.openPostsSearchScreen(createSearchAnimationSettings()) }
        binding.tvCurrentTab.setOnClickListener {
            // Shown in childFragmentManager so that its result reaches the "posts_category_select"
            // listener registered below on the same manager.
            PostsCategorySelectDialogFragment.newInstance(presenter.currentCategory())
                .show(childFragmentManager, "PostsCategorySelectDialogFragment")
        }
        binding.tvErrorTryAgain.setOnClickListener { presenter.reloadCategory() }

        // Only Default mode offers post creation, profile, notifications and the category picker;
        // other modes show a back arrow, and the end drawable id 0 leaves the tab with no arrow
        // icon.
        val isDefaultMode = openMode == PostsOpenMode.Default

        binding.fabAddPost.isVisible = isDefaultMode
        binding.ivProfile.isVisible = isDefaultMode
        binding.ivNotifications.isVisible = isDefaultMode
        binding.ivAppbarBack.isVisible = !isDefaultMode
        binding.tvCurrentTab.isEnabled = isDefaultMode
        binding.tvCurrentTab.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (isDefaultMode) R.drawable.selector_calendar_change_mode else 0,
            0
        )

        // The listener receives the mode so that Hidden mode can replace the post actions menu.
        val postsAdapterListener = PostItemClickListener(openMode, childFragmentManager, presenter)
        postsAdapter = PostsAdapter(postsAdapterListener)
        postsLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // postsLayoutManager was assigned on the line above, so the !! here and on
        // addOnScrollListener does not throw.
        loadMoreListener = object : EndlessScrollListener(postsLayoutManager!!) {
            override fun onLoadMore() {
                presenter.loadMore()
            }
        }

        binding.rvPosts.apply {
            addOnScrollListener(loadMoreListener!!)
            layoutManager = postsLayoutManager
            adapter = postsAdapter
        }

        // disable animation change item belongs adapter
        ListUtils.disableChangeAnimation(binding.rvPosts)
        // Each update emitted by the observer is forwarded to presenter.refresh.
        postListUpdater = observeListUpdate(this, postsLayoutManager) {
            presenter.refresh(it)
        }

        // Default and any mode other than Hidden (that is, Search) start on Last; Hidden starts on
        // the Hidden category.
        presenter.selectCategory(
            when (openMode) {
                PostsOpenMode.Default -> PostsCategory.Last
                PostsOpenMode.Hidden -> PostsCategory.Hidden
                else -> PostsCategory.Last
            }
        )

        // Bound to viewLifecycleOwner, so the listener goes away with the view. A bundle without
        // "category", or with a value that is not a PostsCategory, is ignored.
        childFragmentManager.setFragmentResultListener(
            "posts_category_select",
            viewLifecycleOwner
        ) { requestKey: String, bundle: Bundle ->
            when (requestKey) {
                "posts_category_select" -> {
                    if (!bundle.containsKey("category")) {
                        return@setFragmentResultListener
                    }
                    val category =
                        bundle.getSerializable("category") as? PostsCategory
                            ?: return@setFragmentResultListener

                    presenter.selectCategory(category)
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            "post_request_key",
            viewLifecycleOwner
        ) { requestKey: String, bundle: Bundle ->
            when (requestKey) {
                "post_request_key" -> {
                    // A missing id becomes -1 and a missing action becomes "". The keys are
                    // checked in order, so a bundle with both favorite_status and
                    // notifications_disable only updates favorites, and action is read only when
                    // neither flag is present.
                    val postId = bundle.getInt("post_id", -1)
                    val action = bundle.getString("action", "")

                    when {
                        bundle.containsKey("favorite_status") -> {
                            val addToFavorites =
                                bundle.getBoolean("favorite_status")
                            postsAdapter?.updatePostFavoritesStatus(postId, addToFavorites)
                        }
                        bundle.containsKey("notifications_disable") -> {
                            val notificationsStatus =
                                bundle.getBoolean("notifications_disable")
                            postsAdapter?.updatePostNotificationsStatus(
                                postId,
                                notificationsStatus
                            )
                        }
                        // Deleting and hiding both drop the row from the list; any other action
                        // string is ignored.
                        action.isNotEmpty() -> when (action) {
                            "post_delete",
                            "post_hided"
                            -> {
                                postsAdapter?.deletePost(postId)
                            }
                            "user_subscribe" -> {
                                postsAdapter?.updatePostUserSubscribeStatus(
                                    postId,
                                    bundle.getBoolean(" user_subscribe_value")
                                )
                            }
                        }
                    }
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            "register_success_request_key",
            viewLifecycleOwner
        ) { requestKey: String, bundle: Bundle ->
            when (requestKey) {
                "register_success_request_key" -> {
                    // Only a primary-button tap with a PostInfoDialogType in "dialog_type" acts;
                    // any other result returns with no change.
                    if (!bundle.containsKey("is_tap_primary")) {
                        return@setFragmentResultListener
                    }

                    val isPrimary = bundle.getBoolean("is_tap_primary")
                    if (isPrimary) {
                        val postType =
                            bundle.getSerializable("dialog_type") as? PostInfoDialogType
                                ?: return@setFragmentResultListener
                        when (postType) {
                            is PostInfoDialogType.ShowShockedContentWarning -> {
                                // The presenter records the choice while the adapter removes the
                                // blur on that row right away.
                                presenter.disableShockedContent(postType.itemId)
                                postsAdapter?.applyDisableBlur(postType.itemId)
                            }
                            is PostInfoDialogType.RemovePostFromHiddenListWarning -> {
                                // The row is removed only inside the callback passed to
                                // unHidePost, not before the presenter runs it.
                                presenter.unHidePost(postType.postId) {
                                    postsAdapter?.deletePost(postType.postId)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The counter is fetched only in Default mode, the only mode where the notifications icon
        // is visible.
        if (openMode == PostsOpenMode.Default) {
            presenter.updateNotificationCounter()
        }
    }

    override fun onStop() {
        super.onStop()
        postListUpdater?.stop()
    }

    /**
     * Only Hidden mode consumes back, letting the presenter navigate; false in the other modes
     * leaves the press to the caller.
     */
    override fun onBackPressed(): Boolean {
        return when (openMode) {
            PostsOpenMode.Default -> false
            PostsOpenMode.Hidden -> {
                presenter.backFromHidden()
                true
            }
            PostsOpenMode.Search -> false
        }
    }

    override fun setItems(contents: List<PostListItem>) {
        postsAdapter?.submitList(contents)
    }

    override fun setErrorVisibility(
        visible: Boolean,
        isInternet: Boolean,
        title: Int,
        description: Int
    ) {
        // An error ends any in-flight load-more on the scroll listener before the list is swapped
        // for the error layout.
        loadMoreListener?.cancelLoading()
        binding.rvPosts.isVisible = !visible
        binding.llError.isVisible = visible
        // isInternet selects both the icon and whether "try again" is shown; a title or
        // description of -1 keeps the text already on screen.
        binding.ivError.setImageResource(
            if (isInternet) {
                R.drawable.ic_posts_no_internet
            } else {
                R.drawable.ic_posts_no_data
            }
        )
        binding.tvErrorTryAgain.isVisible = isInternet
        if (title != -1) {
            binding.tvErrorTitle.setText(title)
        }
        if (description != -1) {
            binding.tvErrorDescription.setText(description)
        }
    }

    override fun updatePostFavoritesStatus(postId: Int, addToFavorites: Boolean) {
        postsAdapter?.updatePostFavoritesStatus(postId, addToFavorites)
    }

    override fun updatePostLikedStatus(postId: Int, isLiked: Boolean) {
        postsAdapter?.updatePostLikedStatus(postId, isLiked)
    }

    override fun updatePostCommentLikeStatus(commentId: Int, isLiked: Boolean) {

    }

    /**
     * The footer row is added or removed by the adapter itself, not through setItems.
     */
    override fun updateFooterVisibility(visible: Boolean) {
        if (visible) {
            postsAdapter?.addFooter()
        } else {
            postsAdapter?.removeFooter()
        }
    }

    override fun updateTitle(title: Int) {
        // -1 means no title, so the tab keeps its current text.
        if (title == -1) {
            return
        }

        binding.tvCurrentTab.text = getString(title)
    }

    /**
     * pbLoading is shown or hidden through its own show and hide methods, not through isVisible.
     */
    override fun updateProgressVisibility(visible: Boolean) {
        if (visible) {
            binding.pbLoading.show()
        } else {
            binding.pbLoading.hide()
        }
    }

    override fun deleteItem(id: Int) {
        postsAdapter?.deletePost(id)
    }

    override fun cancelContentLoading() {
        loadMoreListener?.cancelLoading()
    }

    override fun refreshDone() {
        binding.srlUpdate.isRefreshing = false
    }

    override fun refreshCurrentPage() {
        // The update itself reaches the presenter through the presenter.refresh callback set in
        // onViewCreated.
        postListUpdater?.refreshCurrent()
    }

    override fun updateUnreadNotificationsCount(count: Int) {
        // Posted to the view's queue, so by the time it runs the fragment may be detached; the
        // context check stops requireContext and binding from being used then. For example, count
        // 3 detaches any old badge and attaches a new one showing 3, while count 0 detaches it and
        // clears the field.
        view?.post {
            if (context == null) {
                return@post
            }

            if (count == 0) {
                BadgeUtils.detachBadgeDrawable(unreadNotificationsDrawable, binding.ivNotifications)
                unreadNotificationsDrawable = null
            } else {
                // A new badge is created on every non-zero count; the previous one is detached
                // first, so only one badge stays attached to the view.
                BadgeUtils.detachBadgeDrawable(unreadNotificationsDrawable, binding.ivNotifications)
                unreadNotificationsDrawable = BadgeDrawable.create(requireContext()).apply {
                    number = count
                    horizontalOffset = endNotificationDrawableMargin
                    verticalOffset = topNotificationDrawableMargin
                    BadgeUtils.attachBadgeDrawable(this, binding.ivNotifications)
                }
            }
        }
    }

    override fun showComplainSendMessage() {
        // The message text is hard-coded rather than read from string resources.
        Toast.makeText(context, "Претензия успешно отправлена", Toast.LENGTH_LONG).show()
    }

    /**
     * The centre uses the icon's position in its parent: x = 300 with width 48 gives 300 + 24 =
     * 324. The root size is passed as the extent of the reveal.
     */
    private fun createSearchAnimationSettings(): RevealAnimationSetting {
        return RevealAnimationSetting(
            (binding.ivSearch.x + binding.ivSearch.width / 2).toInt(),
            (binding.ivSearch.y + binding.ivSearch.height / 2).toInt(),
            binding.root.width,
            binding.root.height
        )
    }

    companion object {
        /**
         * Default and Hidden build their subclass and set openMode; Search is delegated to
         * SearchPostsFragment with RevealAnimationSetting.none.
         */
        fun newInstance(
            mode: PostsOpenMode = PostsOpenMode.Default,
        ): Fragment = when (mode) {
            PostsOpenMode.Default -> AllPostsFragment().also { it.openMode = mode }
            PostsOpenMode.Hidden -> HiddenPostsFragment().also { it.openMode = mode }
            PostsOpenMode.Search -> SearchPostsFragment.newInstance(RevealAnimationSetting.none)
        }
    }

    /**
     * Inner class so it can use the fragment's fragmentManager and post dialogs that report back
     * to the listeners above.
     */
    private inner class PostItemClickListener(
        private val mode: PostsOpenMode,
        fragmentManager: FragmentManager,
        presenter: PostsPresenter
    ) : BasePostClickListener(fragmentManager, presenter) {

        /**
         * In Hidden mode the actions menu is replaced by a removal warning sheet; the
         * PostInfoDialogType.RemovePostFromHiddenListWarning branch of the
         * "register_success_request_key" listener handles it.
         */
        override fun onPostActionsOpen(anchor: View, post: PostListItem) {
            when (mode) {
                PostsOpenMode.Default -> super.onPostActionsOpen(anchor, post)
                PostsOpenMode.Hidden -> {
                    PostInfoBottomSheetDialogFragment.newInstance(
                        PostInfoDialogType.RemovePostFromHiddenListWarning(postId = post.id)
                    ).showSingleDialog(fragmentManager, "PostInfoBottomSheetDialogFragment")
                }
                PostsOpenMode.Search -> super.onPostActionsOpen(anchor, post)
            }
        }

    }
}
