/*
 * Shows a scrolling feed of posts with a horizontal filter strip, acting as the Moxy view for a
 * PostsPresenter whose behaviour depends on the open mode argument. onViewCreated wires the header
 * controls to presenter calls, builds the posts adapter, layout manager, load-more listener and
 * list updater, then selects the mode's starting category so the presenter begins pushing data
 * back through the PostsView methods. Child dialogs report back through fragment-result keys, and
 * each result either calls the presenter or patches the adapter in place. The adapter and listener
 * fields are nullable, so view callbacks arriving while they are null do nothing.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.PostsCategory
import com.ralvidor.babyinside.databinding.FragmentPostsBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostsPresenter
import com.ralvidor.babyinside.mvp.view.PostsView
import com.ralvidor.babyinside.platform.extensions.showSingleDialog
import com.ralvidor.babyinside.presentation.adapters.FilterItem
import com.ralvidor.babyinside.presentation.adapters.PostsAdapter
import com.ralvidor.babyinside.presentation.adapters.filterDelegate
import com.ralvidor.babyinside.presentation.adapters.filtersDecoration
import com.ralvidor.babyinside.presentation.adapters.filtersDiffCallback
import com.ralvidor.babyinside.presentation.adapters.settingsDelegate
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.fragment.posts.filters.FiltersSettingsDialogFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.util.ListUtils
import com.ralvidor.babyinside.presentation.util.PostListUpdater
import com.ralvidor.babyinside.presentation.util.RevealAnimationSetting
import com.ralvidor.babyinside.presentation.util.observeListUpdate
import com.ralvidor.babyinside.presentation.view.DebouncedOnClickListener
import com.ralvidor.babyinside.presentation.view.EndlessScrollListener
import moxy.ktx.moxyPresenter

abstract class AbstractPostsFragment :
    BaseMvpFragment<PostsPresenter, PostsView, FragmentPostsBinding>(R.layout.fragment_posts),
    PostsView,
    BackButtonListener {

    /**
     * Resolved on first use, because resources need an attached context; toInt truncates the
     * dimension to whole pixels, and the value is then cached for the fragment's lifetime.
     */
    private val topNotificationDrawableMargin by lazy {
        requireContext().resources.getDimension(R.dimen.common_middle_pre_space).toInt()
    }
    private val endNotificationDrawableMargin by lazy {
        requireContext().resources.getDimension(R.dimen.common_middle_space).toInt()
    }

    /**
     * Decides which header controls appear, the starting category, back-press handling and the
     * post action menu; newInstance assigns it for Default and Hidden.
     */
    protected var openMode: PostsOpenMode by argument()

    private var loadMoreListener: EndlessScrollListener? = null
    private var postListUpdater: PostListUpdater? = null
    private var filtersAdapter: AsyncListDifferDelegationAdapter<FilterItem>? = null
    internal var postsAdapter: PostsAdapter? = null
    private var postsLayoutManager: LinearLayoutManager? = null
    private var unreadNotificationsDrawable: BadgeDrawable? = null

    override val binding: FragmentPostsBinding by viewBinding(CreateMethod.BIND)
    /**
     * presenterProvider is only invoked when Moxy holds no presenter under this name, so a
     * retained presenter keeps its state when the view is re-created.
     */
    override val presenter: PostsPresenter by moxyPresenter(openModeName) {
        presenterProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFilters()

        // refreshDone clears the spinner once the presenter finishes reloading.
        binding.srlUpdate.setOnRefreshListener {
            presenter.reloadCategory()
        }
        // Debounced so that rapid taps open the create screen only once.
        binding.fabAddPost.setOnClickListener(DebouncedOnClickListener {
            presenter.openPostsCreateScreen()
        })
        binding.ivProfile.setOnClickListener {
            presenter.openProfileScreen()
        }
        binding.ivNotifications.setOnClickListener {
            presenter.openNotificationsScreen()
        }
        binding.ivSearch.setOnClickListener {
            // The reveal centre is measured at click time, when the icon has already been laid
            // out.
            presenter.openPostsSearchScreen(createSearchAnimationSettings())
        }
        // The dialog starts on the presenter's current category and returns its choice under
        // "posts_category_select", which is handled below.
        binding.tvCurrentTab.setOnClickListener {
            PostsCategorySelectDialogFragment
                .newInstance(presenter.currentCategory())
                .show(childFragmentManager, "PostsCategorySelectDialogFragment")
        }
        binding.tvErrorTryAgain.setOnClickListener {
            presenter.reloadCategory()
        }

        // Only Default mode offers create, profile, notifications and category switching; other
        // modes show a back arrow, and passing drawable 0 removes the end arrow from the title.
        val isDefaultOpenMode = openMode == PostsOpenMode.Default

        binding.fabAddPost.isVisible = isDefaultOpenMode
        binding.ivProfile.isVisible = isDefaultOpenMode
        binding.ivNotifications.isVisible = isDefaultOpenMode
        binding.ivAppbarBack.isVisible = !isDefaultOpenMode

        binding.tvCurrentTab.isEnabled = isDefaultOpenMode
        binding.tvCurrentTab.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0,
            if (isDefaultOpenMode) R.drawable.selector_calendar_change_mode else 0,
            0
        )

        // The mode is passed in so that Hidden mode can swap the post action menu for an unhide
        // prompt.
        postsAdapter = PostsAdapter(
            PostItemClickListener(
                mode = openMode,
                fragmentManager = childFragmentManager,
                presenter = presenter
            )
        )
        postsLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Created after the layout manager because it takes that manager as a non-null argument.
        loadMoreListener = PostsLoadMoreScrollListener(binding, this, postsLayoutManager!!)
        binding.rvPosts.run {
            addOnScrollListener(loadMoreListener as EndlessScrollListener)
            layoutManager = postsLayoutManager
            adapter = postsAdapter
        }

        ListUtils.disableChangeAnimation(binding.rvPosts)

        // Whatever the updater reports is forwarded to presenter.refresh; it is stopped in onStop.
        postListUpdater = observeListUpdate(postsLayoutManager) { presenter.refresh(it) }

        // Search starts on Last, the same as Default; only Hidden starts on its own category.
        val defaultCategory = when (openMode) {
            PostsOpenMode.Default -> PostsCategory.Last
            PostsOpenMode.Hidden -> PostsCategory.Hidden
            PostsOpenMode.Search -> PostsCategory.Last
        }

        // Runs after the adapter and listeners exist, so items pushed in response are not lost to
        // the null-safe adapter calls.
        presenter.selectCategory(defaultCategory)

        // Bound to viewLifecycleOwner, so the listener goes away with the view and is registered
        // again on the next onViewCreated.
        childFragmentManager.setFragmentResultListener(
            "posts_category_select",
            viewLifecycleOwner
        ) { key, bundle ->
            if (key == "posts_category_select" && bundle.containsKey("category")) {
                // A missing or non-PostsCategory value is ignored.
                val category = bundle.getSerializable("category") as? PostsCategory
                    ?: return@setFragmentResultListener
                presenter.selectCategory(category)
            }
        }
        childFragmentManager.setFragmentResultListener(
            "post_request_key",
            viewLifecycleOwner
        ) { key, bundle ->
            if (key == "post_request_key") {
                // A missing id arrives as -1 and a missing action as an empty string, which skips
                // the action branch.
                val postId = bundle.getInt("post_id", -1)
                val actionName = bundle.getString("action", "")

                // Only the first matching branch runs: a bundle carrying favorite_status is
                // treated as a favourite update even if it also holds other keys, and unknown
                // action names are ignored.
                when {
                    bundle.containsKey("favorite_status") -> {
                        val status = bundle.getBoolean("favorite_status")
                        postsAdapter?.updatePostFavoritesStatus(postId, status)
                    }

                    bundle.containsKey("notifications_disable") -> {
                        val disable = bundle.getBoolean("notifications_disable", false)
                        postsAdapter?.updatePostNotificationsStatus(postId, disable)
                    }

                    actionName.isNotEmpty() -> when (actionName) {
                        "user_subscribe" -> {
                            val status = bundle.getBoolean(" user_subscribe_value", false)
                            postsAdapter?.updatePostUserSubscribeStatus(postId, status)
                        }
                        "post_hided", "post_delete" -> {
                            // Hiding and deleting both remove the post from the list without a
                            // reload.
                            postsAdapter?.deletePost(postId)
                        }
                    }
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            "register_success_request_key",
            viewLifecycleOwner
        ) { resultKey, bundle ->
            if (resultKey == "register_success_request_key") {
                // An absent flag counts as not tapped, so nothing happens.
                val isTapPrimary = bundle.containsKey("is_tap_primary") &&
                    bundle.getBoolean("is_tap_primary")

                if (isTapPrimary) {
                    val dialogType = bundle.getSerializable("dialog_type") as? PostInfoDialogType
                        ?: return@setFragmentResultListener

                    // Blur is lifted in the adapter right away while the presenter records the
                    // choice; dialog types other than these two are ignored.
                    if (dialogType is PostInfoDialogType.ShowShockedContentWarning) {
                        presenter.disableShockedContent(dialogType.itemId)
                        postsAdapter?.applyDisableBlur(dialogType.itemId)
                    } else if (dialogType is PostInfoDialogType.RemovePostFromHiddenListWarning) {
                        presenter.unHidePost(dialogType.postId, HiddenPostDeleteAction(this, dialogType))
                    }
                }
            }
        }
    }

    // Distinguishes the presenter instance of each open mode
    abstract val openModeName: String

    /**
     * The settings cell opens the filter dialog, and filter cells forward selection to the
     * presenter through FilterSelectAction.
     */
    private fun initFilters() {
        filtersAdapter = AsyncListDifferDelegationAdapter(
            filtersDiffCallback(),
            settingsDelegate { openFiltersSettings() },
            filterDelegate(FilterSelectAction(presenter))
        )
        binding.rvFilters.run {
            adapter = filtersAdapter
            addItemDecoration(filtersDecoration(resources))
        }
    }

    /**
     * Shown on parentFragmentManager, unlike the category dialog, so its results do not reach the
     * childFragmentManager listeners registered in onViewCreated.
     */
    private fun openFiltersSettings() {
        FiltersSettingsDialogFragment
            .newInstance()
            .show(parentFragmentManager, "FiltersSettingsDialogFragment")
    }

    /**
     * The badge count is refreshed on every resume, but only in Default mode, where the
     * notifications icon is visible.
     */
    override fun onResume() {
        super.onResume()
        if (openMode == PostsOpenMode.Default) {
            presenter.updateNotificationCounter()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the list updater once the fragment is no longer visible.
        postListUpdater?.stop()
    }

    override fun updatePostCommentLikeStatus(commentId: Int, isLiked: Boolean) = Unit

    /**
     * Only Hidden mode consumes the press, returning true after the presenter handles it; false
     * leaves it to the host.
     */
    override fun onBackPressed() = when (openMode) {
        PostsOpenMode.Default -> false
        PostsOpenMode.Hidden -> {
            presenter.backFromHidden()
            true
        }
        PostsOpenMode.Search -> false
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
        // Any load-more in progress is cancelled before the error state is shown.
        loadMoreListener?.cancelLoading()

        binding.rvPosts.isVisible = !visible
        binding.llError.isVisible = visible

        // isInternet selects the no-connection icon and is the only case that shows the retry
        // button.
        binding.ivError.setImageResource(
            if (isInternet) R.drawable.ic_posts_no_internet
            else R.drawable.ic_posts_no_data
        )
        binding.tvErrorTryAgain.isVisible = isInternet

        // -1 means keep the current text; for example, title -1 with a real description changes
        // only the description.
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

    override fun updateFooterVisibility(visible: Boolean) {
        // The footer is added or removed by the adapter, not by the view binding.
        if (visible) {
            postsAdapter?.addFooter()
        } else {
            postsAdapter?.removeFooter()
        }
    }

    override fun updateTitle(title: Int) {
        // A title of -1 leaves the current tab label unchanged.
        if (title == -1) return
        binding.tvCurrentTab.text = getString(title)
    }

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
        postListUpdater?.refreshCurrent()
    }

    override fun updateFilters(filters: List<FilterItem>) {
        // The scroll runs in the commit callback, after the differ has applied the list, so the
        // index matches the shown items; only a Filter with isSelected counts.
        filtersAdapter?.setItems(filters) {
            val selectedFilter = filters.findSelectedFilter()
            if (selectedFilter != null) {
                binding.rvFilters.scrollToPosition(filters.indexOf(selectedFilter))
            }
        }
    }

    /**
     * A null list yields null.
     */
    private fun List<FilterItem>?.findSelectedFilter(): FilterItem? = this?.find {
        (it as? FilterItem.Filter)?.isSelected == true
    }

    override fun updateUnreadNotificationsCount(count: Int) {
        // Posted to the view's queue, so it is dropped when there is no view, and the context
        // check skips the update if the fragment detaches before the runnable runs.
        view?.post {
            if (context == null) return@post

            // Zero removes the badge and clears the field; when no badge exists, detach receives
            // null.
            if (count == 0) {
                BadgeUtils.detachBadgeDrawable(
                    unreadNotificationsDrawable,
                    binding.ivNotifications
                )
                unreadNotificationsDrawable = null
            } else {
                // Each non-zero count detaches the previous badge, attaches a new one and
                // overwrites the stored reference.
                BadgeUtils.detachBadgeDrawable(
                    unreadNotificationsDrawable,
                    binding.ivNotifications
                )
                // Offsets shift the badge from the icon's top-end corner by the two lazy margins.
                val badgeDrawable = BadgeDrawable
                    .create(requireContext())
                    .apply {
                        number = count
                        horizontalOffset = endNotificationDrawableMargin
                        verticalOffset = topNotificationDrawableMargin
                    }

                BadgeUtils.attachBadgeDrawable(
                    badgeDrawable,
                    binding.ivNotifications
                )
                unreadNotificationsDrawable = badgeDrawable
            }
        }
    }

    override fun showComplainSendMessage() {
        Toast.makeText(context, stringRes(R.string.posts_claim_sent), Toast.LENGTH_LONG).show()
    }

    /**
     * The centre is the view position plus half its size; for example, x 900 and width 96 give 900
     * + 48 = 948, and toInt truncates any fraction. The root view's size bounds the reveal.
     */
    private fun createSearchAnimationSettings() = RevealAnimationSetting(
        centerX = (binding.ivSearch.x + binding.ivSearch.width / 2).toInt(),
        centerY = (binding.ivSearch.y + binding.ivSearch.height / 2).toInt(),
        width = binding.root.width,
        height = binding.root.height
    )

    override fun onDestroyView() {
        // Only the filters adapter is cleared here; the other fields are replaced on the next
        // onViewCreated.
        filtersAdapter = null
        super.onDestroyView()
    }

    /**
     * Adapts post clicks to the open mode, relying on BasePostClickListener for everything except
     * the action menu.
     */
    private inner class PostItemClickListener(
        private val mode: PostsOpenMode,
        fragmentManager: FragmentManager,
        presenter: PostsPresenter
    ) : BasePostClickListener(
        fragmentManager = fragmentManager,
        presenter = presenter
    ) {
        /**
         * In Hidden mode the usual action menu is replaced by a bottom sheet offering to remove
         * the post from the hidden list.
         */
        override fun onPostActionsOpen(anchor: View, post: PostListItem) {
            when (mode) {
                PostsOpenMode.Hidden -> {
                    PostInfoBottomSheetDialogFragment.newInstance(
                        PostInfoDialogType.RemovePostFromHiddenListWarning(post.id)
                    ).showSingleDialog(fragmentManager, "PostInfoBottomSheetDialogFragment")
                }

                else -> super.onPostActionsOpen(anchor, post)
            }
        }
    }

    companion object {

        /**
         * Default and Hidden get their subclasses with openMode assigned; Search is built by
         * SearchPostsFragment.newInstance with no reveal animation.
         */
        fun newInstance(mode: PostsOpenMode = PostsOpenMode.Default): Fragment =
            when (mode) {
                PostsOpenMode.Default -> AllPostsFragment().apply { openMode = mode }
                PostsOpenMode.Hidden -> HiddenPostsFragment().apply { openMode = mode }
                PostsOpenMode.Search -> SearchPostsFragment.newInstance(RevealAnimationSetting.none)
            }
    }
}
