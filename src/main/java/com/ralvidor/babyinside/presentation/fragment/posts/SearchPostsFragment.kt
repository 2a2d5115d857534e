/*
 * Runs a post search screen that opens and closes with a circular reveal animation, sends search
 * box text to a presenter and shows the results in a paged list. Once the enter animation ends,
 * the search view takes focus and an empty query is submitted. Later text changes reach the
 * presenter as a stream. The presenter answers through the PostsView methods below to fill the
 * list, toggle the footer and error panel, and patch single posts. Fragment results from child
 * dialogs patch the adapter directly, and back press plays the exit animation before the presenter
 * is told to leave search.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.device.argument
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.databinding.FragmentPostsSearchBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostsSearchPresenter
import com.ralvidor.babyinside.mvp.view.PostsView
import com.ralvidor.babyinside.platform.extensions.showKeyboard
import com.ralvidor.babyinside.presentation.adapters.FilterItem
import com.ralvidor.babyinside.presentation.adapters.PostsAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.navigation.BackButtonListener
import com.ralvidor.babyinside.presentation.util.AnimationFinishedListener
import com.ralvidor.babyinside.presentation.util.AnimationUtils
import com.ralvidor.babyinside.presentation.util.Dismissible
import com.ralvidor.babyinside.presentation.util.ListUtils
import com.ralvidor.babyinside.presentation.util.RevealAnimationSetting
import com.ralvidor.babyinside.presentation.view.EndlessScrollListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter

class SearchPostsFragment : BaseMvpFragment<PostsSearchPresenter, PostsView, FragmentPostsSearchBinding>(R.layout.fragment_posts_search),
    PostsView, BackButtonListener, Dismissible {

    /**
     * Created in onViewCreated, so it is null before the view exists; every use goes through a
     * safe call.
     */
    var postsAdapter: PostsAdapter? = null
    private var postsLayoutManager: LinearLayoutManager? = null
    private var loadMoreListener: EndlessScrollListener? = null
    /**
     * Set to true only inside the enter animation callback, so a new view for this same instance
     * skips the reveal. It is a plain field and is not saved in the instance state.
     */
    var isAnimationFinish = false

    /**
     * Moxy keeps the presenter under the tag ".search_posts" and calls presenterProvider only when
     * no instance is stored under that tag.
     */
    override val presenter: PostsSearchPresenter by moxyPresenter(".search_posts") { presenterProvider.get() }

    /**
     * Read from and written to the fragment arguments by the delegate; newInstance sets it before
     * the fragment is shown.
     */
    private var revealAnimationSetting by argument<RevealAnimationSetting>()

    override val binding: FragmentPostsSearchBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!isAnimationFinish) {
            AnimationUtils.registerCreateShareLinkCircularRevealAnimation(
                requireContext(),
                view,
                revealAnimationSetting,
                object : AnimationFinishedListener {
                    override fun onAnimationFinished() {
                        // The animation callback can run after the fragment is detached; this
                        // check skips the search view setup in that case.
                        if (context != null) {
                            // Launched in the view lifecycle scope, so the block is cancelled if
                            // the view is destroyed first.
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                isAnimationFinish = true
                                binding.svPosts.apply {
                                    setOnQueryTextFocusChangeListener { view, hasFocus ->
                                        if (hasFocus) {
                                            this@SearchPostsFragment.showKeyboard(view.findFocus())
                                        }
                                    }
                                    // Passing true submits the empty query, which starts the
                                    // search flow with no text.
                                    setQuery("", true)
                                    requestFocus()
                                }
                            }
                        }
                    }
                }
            )
        }

        // Reaches the SearchView's inner text field by its appcompat id to recolor the typed text
        // and the hint; if the field is not found, nothing is recolored.
        binding.svPosts.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)?.apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            setHintTextColor(ContextCompat.getColor(requireContext(), R.color.posts_search_hint))
        }

        // skipInitialValue drops the text emitted at subscription, so the presenter gets only
        // changes made after this point.
        presenter.submitQueryTextChanges(binding.svPosts.queryTextChanges().skipInitialValue())

        postsAdapter =
            PostsAdapter(
                PostItemClickListener(
                    childFragmentManager,
                    presenter
                )
            )

        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        postsLayoutManager = manager

        // Gets the same LinearLayoutManager instance that is set on the RecyclerView below.
        loadMoreListener = SearchPostsFragmentOnViewCreatedClosure2x2(binding, this, manager)

        binding.rvPosts.apply {
            // Not null here because it was assigned just above.
            addOnScrollListener(loadMoreListener!!)
            layoutManager = postsLayoutManager
            adapter = postsAdapter
        }

        ListUtils.disableChangeAnimation(binding.rvPosts)

        // Registered on childFragmentManager, so only results that child fragments set under this
        // key arrive, and only while the view lifecycle is active.
        childFragmentManager.setFragmentResultListener(
            "post_request_key", viewLifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                "post_request_key" -> {
                    // Falls back to -1 when the bundle carries no post id.
                    val postId = bundle.getInt("post_id", -1)
                    val actionItem = bundle.getString("action", "")
                    // Checked in this order and joined by else, so a bundle that has both a
                    // favorite status and an action only updates the favorite status.
                    if (bundle.containsKey("favorite_status")) {
                        val isFavorite = bundle.getBoolean("favorite_status")
                        postsAdapter?.updatePostFavoritesStatus(postId, isFavorite)
                    } else if (bundle.containsKey("notifications_disable")) {
                        val notificationsDisabled = bundle.getBoolean("notifications_disable", false)
                        postsAdapter?.updatePostNotificationsStatus(postId, notificationsDisabled)
                    } else if (actionItem.isNotEmpty()) {
                        when (actionItem) {
                            "post_delete" -> {
                                // Both a deleted post and a hidden post are removed from the list
                                // the same way.
                                postsAdapter?.deletePost(postId)
                            }
                            "post_hided" -> {
                                postsAdapter?.deletePost(postId)
                            }
                            "user_subscribe" -> {
                                // Defaults to false when the bundle has no value under this key.
                                val isSubscribed = bundle.getBoolean(" user_subscribe_value", false)
                                postsAdapter?.updatePostUserSubscribeStatus(postId, isSubscribed)
                            }
                            else -> {
                                // ignore
                            }
                        }
                    }
                }
            }
        }

        childFragmentManager.setFragmentResultListener(
            "register_success_request_key", viewLifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                "register_success_request_key" -> {
                    // Acts only when the dialog reports that its primary button was tapped; any
                    // other result is ignored.
                    if (bundle.containsKey("is_tap_primary") && bundle.getBoolean("is_tap_primary")) {
                        // A missing or differently typed dialog_type ends the listener without any
                        // change.
                        val postInfoDialogType = bundle.getSerializable("dialog_type") as? PostInfoDialogType ?: return@setFragmentResultListener
                        when (postInfoDialogType) {
                            is PostInfoDialogType.ShowShockedContentWarning -> {
                                presenter.disableShockedContent(postInfoDialogType.itemId)
                                // The presenter is told first, then the adapter removes the blur
                                // from the same item id at once.
                                postsAdapter?.applyDisableBlur(postInfoDialogType.itemId)
                            }
                            is PostInfoDialogType.RemovePostFromHiddenListWarning -> {
                                presenter.unHidePost(postInfoDialogType.postId, SearchPostsFragmentOnViewCreatedClosure4x1(this, postInfoDialogType))
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    private inner class PostItemClickListener(
        fragmentManager: FragmentManager,
        presenter: PostsSearchPresenter
    ) : BasePostClickListener(
        fragmentManager = fragmentManager,
        presenter = presenter
    )

    companion object {
        /**
         * Builds the fragment with its reveal setting stored in the arguments, which both the
         * enter and exit animations read.
         */
        fun newInstance(setting: RevealAnimationSetting): SearchPostsFragment {
            return SearchPostsFragment().also {
                it.revealAnimationSetting = setting
            }
        }
    }

    /**
     * Always returns true to consume the back press; presenter.backFromSearch runs only after the
     * exit animation finishes.
     */
    override fun onBackPressed(): Boolean {
        dismiss(
            object : Dismissible.OnDismissedListener {
                override fun onDismissed() {
                    presenter.backFromSearch()
                }
            }
        )
        return true
    }

    override fun dismiss(listener: Dismissible.OnDismissedListener) {
        // Plays the reveal in reverse with the same setting as the enter animation and calls the
        // listener when it ends.
        AnimationUtils.startCreateShareLinkCircularRevealExitAnimation(
            requireContext(),
            requireView(),
            revealAnimationSetting,
            object : AnimationFinishedListener {
                override fun onAnimationFinished() {
                    listener?.onDismissed()
                }
            }
        )
    }

    /**
     * Swaps the list and the error panel. Example: with isInternet false and an empty query, the
     * search info icon is shown, the retry text is hidden, and a title of -1 gives the initial
     * search title.
     */
    override fun setErrorVisibility(visible: Boolean, isInternet: Boolean, title: Int, description: Int) {
        // The scroll listener's loading is cancelled before the list is hidden.
        loadMoreListener?.cancelLoading()
        binding.rvPosts.isVisible = !visible
        binding.llError.isVisible = visible
        binding.ivError.setImageResource(
            if (isInternet) {
                R.drawable.ic_posts_no_internet
            } else {
                // A non-empty query means a search ran and found nothing; an empty one means no
                // search has been made yet.
                if (binding.svPosts.query.isNotEmpty()) {
                    R.drawable.ic_posts_no_data
                } else {
                    R.drawable.ic_posts_search_info
                }
            }
        )
        binding.tvErrorTryAgain.isVisible = isInternet

        // -1 stands for "no resource given" and picks the initial search title; the description
        // uses the same rule below.
        if (title == -1) {
            binding.tvErrorTitle.text = getString(R.string.calendar_posts_search_initial_title)
        } else {
            binding.tvErrorTitle.text = getString(title)
        }

        if (description == -1) {
            binding.tvErrorDescription.text = getString(R.string.calendar_posts_search_initial_description)
        } else {
            binding.tvErrorDescription.text = getString(description)
        }
    }

    /**
     * The adapter receives the whole new list each time, not a page to append.
     */
    override fun setItems(contents: List<PostListItem>) {
        postsAdapter?.submitList(contents)
    }

    /**
     * This screen has no pull-to-refresh, unread count, filters, title, progress or comment list,
     * so these PostsView callbacks do nothing here.
     */
    override fun refreshCurrentPage() {
    }

    override fun updateUnreadNotificationsCount(count: Int) {
    }

    override fun updateFilters(filters: MutableList<FilterItem>?) {
    }

    override fun updateTitle(title: Int) {
    }

    override fun refreshDone() {
    }

    override fun updateProgressVisibility(visible: Boolean) {
    }

    /**
     * The footer is added or removed as the presenter reports whether more results are loading.
     */
    override fun updateFooterVisibility(visible: Boolean) {
        if (visible) {
            postsAdapter?.addFooter()
        } else {
            postsAdapter?.removeFooter()
        }
    }

    override fun updatePostLikedStatus(postId: Int, isLiked: Boolean) {
        postsAdapter?.updatePostLikedStatus(postId, isLiked)
    }

    override fun updatePostCommentLikeStatus(commentId: Int, isLiked: Boolean) {
    }

    override fun updatePostFavoritesStatus(postId: Int, isFavorites: Boolean) {
        postsAdapter?.updatePostFavoritesStatus(postId, isFavorites)
    }

    override fun deleteItem(position: Int) {
        postsAdapter?.deletePost(position)
    }

    /**
     * Lets the presenter cancel the scroll listener's loading without changing what is visible.
     */
    override fun cancelContentLoading() {
        loadMoreListener?.cancelLoading()
    }

    /**
     * Shown after the presenter reports that a complaint was sent.
     */
    override fun showComplainSendMessage() {
        Toast.makeText(context, stringRes(R.string.profile_followers_complain), Toast.LENGTH_LONG).show()
    }

}
