/*
 * Shows a posts search screen that opens and closes with a circular reveal animation. It feeds
 * query edits from the search view into the presenter and shows the results in a paged list.
 * onViewCreated sets up the search field, the RecyclerView with its endless-scroll listener, and
 * two child fragment result listeners that patch single adapter items after dialogs or post
 * actions. The presenter then drives the screen through the PostsView callbacks. Back presses play
 * the exit animation first and only then tell the presenter to leave search.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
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
import com.ralvidor.babyinside.ui.adapters.PostsAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.navigation.BackButtonListener
import com.ralvidor.babyinside.ui.util.AnimationFinishedListener
import com.ralvidor.babyinside.ui.util.AnimationUtils
import com.ralvidor.babyinside.ui.util.Dismissible
import com.ralvidor.babyinside.ui.util.ListUtils
import com.ralvidor.babyinside.ui.util.RevealAnimationSetting
import com.ralvidor.babyinside.ui.view.EndlessScrollListener

import moxy.ktx.moxyPresenter

class SearchPostsFragment :
	BaseMvpFragment<PostsSearchPresenter, PostsView, FragmentPostsSearchBinding>(R.layout.fragment_posts_search),
	PostsView, BackButtonListener, Dismissible {

	companion object {

		/**
		 * Stores the reveal setting through the argument delegate; both the enter animation in
		 * onViewCreated and the exit animation in dismiss read it.
		 */
		fun newInstance(setting: RevealAnimationSetting): SearchPostsFragment {
			return SearchPostsFragment().apply {
				revealAnimationSetting = setting
			}
		}
	}

	/**
	 * Moxy keys the presenter by the "search_posts" tag and builds it from presenterProvider.
	 */
	override val presenter: PostsSearchPresenter by moxyPresenter("search_posts") { presenterProvider.get() }

	override val binding by viewBinding<FragmentPostsSearchBinding>(CreateMethod.BIND)

	private var revealAnimationSetting by argument<RevealAnimationSetting>()
	private var loadMoreListener: EndlessScrollListener? = null
	private var postsLayoutManager: LinearLayoutManager? = null
	/**
	 * Lives on the fragment instance rather than the view, so once the enter animation has
	 * finished a recreated view skips the reveal.
	 */
	private var isAnimationFinish = false

	/**
	 * Nullable until onViewCreated runs; every view callback uses a safe call, so a call made
	 * earlier does nothing.
	 */
	var postsAdapter: PostsAdapter? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (!isAnimationFinish) {
			val appContext = requireContext()
			AnimationUtils.registerCreateShareLinkCircularRevealAnimation(
				appContext,
				view,
				revealAnimationSetting,
				object : AnimationFinishedListener {

					override fun onAnimationFinished() {
						isAnimationFinish = true
						binding.svPosts.apply {
							setOnQueryTextFocusChangeListener { view, hasFocus ->
								if (hasFocus) {
									showKeyboard(view.findFocus())
								}
							}
							// Clears the query and then focuses the field; the focus listener set
							// just above then opens the keyboard.
							setQuery("", true)
							requestFocus()
						}
					}
				}
			)
		}
		binding.apply {
			// search_src_text is the SearchView's inner text field; the lookup can return null, so
			// the recolouring is skipped when it is missing.
			svPosts.findViewById<TextView>(R.id.search_src_text)?.let { tv ->
				tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.ef_white))
				tv.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.posts_search_hint))
			}
			// skipInitialValue drops the text emitted on subscription, so only later edits reach
			// the presenter.
			presenter.submitQueryTextChanges(svPosts.queryTextChanges().skipInitialValue())
			postsAdapter = PostsAdapter(PostItemClickListener(childFragmentManager, presenter))
			val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
			postsLayoutManager = layoutManager
			// Shares the layout manager assigned to rvPosts below. The load is posted so that
			// presenter.loadMore runs after the current scroll callback returns.
			loadMoreListener = object : EndlessScrollListener(layoutManager) {
				override fun onLoadMore() {
					rvPosts.post { presenter.loadMore() }
				}
			}.also { rvPosts.addOnScrollListener(it) }
			rvPosts.layoutManager = postsLayoutManager
			rvPosts.adapter = postsAdapter
			ListUtils.disableChangeAnimation(rvPosts)
		}

		// The checks run in order: favorite_status, then notifications_disable, then action. A
		// bundle carrying several of these keys only applies the first match. A missing post_id
		// becomes -1.
		childFragmentManager.setFragmentResultListener(
			"post_request_key",
			viewLifecycleOwner
		) { requestKey, result ->
			if (requestKey != "post_request_key") return@setFragmentResultListener
			val postId = result.getInt("post_id", -1)
			val actionType = result.getString("action", "")

			when {
				result.containsKey("favorite_status") -> {
					postsAdapter?.updatePostFavoritesStatus(postId, result.getBoolean("favorite_status"))
				}
				result.containsKey("notifications_disable") -> {
					postsAdapter?.updatePostNotificationsStatus(
						postId,
						result.getBoolean("notifications_disable", false)
					)
				}
				// getString falls back to "", so a bundle without an action is ignored here. Both
				// delete and hide take the post out of the list.
				actionType?.isNotEmpty() == true -> {
					when (actionType) {
						"post_delete" -> {
							postsAdapter?.deletePost(postId)
						}
						"post_hided" -> {
							// Удаляем пост из ленты
							postsAdapter?.deletePost(postId)
						}
						"user_subscribe" -> {
							postsAdapter?.updatePostUserSubscribeStatus(
								postId,
								result.getBoolean(" user_subscribe_value", false)
							)
						}
					}
				}
			}
		}

		childFragmentManager.setFragmentResultListener(
			"register_success_request_key",
			viewLifecycleOwner
		) { requestKey, result ->
			if (requestKey != "register_success_request_key") return@setFragmentResultListener
			// Acts only when the dialog reports a primary-button tap and carries a
			// PostInfoDialogType; any other result is dropped.
			if (!result.containsKey("is_tap_primary")) return@setFragmentResultListener
			if (!result.getBoolean("is_tap_primary")) return@setFragmentResultListener
			val infoType = (result.getSerializable("dialog_type") as? PostInfoDialogType) ?: return@setFragmentResultListener
			when (infoType) {
				is PostInfoDialogType.ShowShockedContentWarning -> {
					presenter.disableShockedContent(infoType.itemId)
					// Removes the blur locally right away, without waiting for the presenter.
					postsAdapter?.applyDisableBlur(infoType.itemId)
				}
				is PostInfoDialogType.RemovePostFromHiddenListWarning -> {
					// The post leaves the list only inside the callback, after the presenter has
					// finished unhiding it.
					presenter.unHidePost(infoType.postId) {
						postsAdapter?.deletePost(infoType.postId)
					}
				}
				else -> {}
			}
		}
	}

	/**
	 * Always consumes the back press; backFromSearch runs only once the exit animation reports
	 * that it has finished.
	 */
	override fun onBackPressed(): Boolean {
		dismiss(object : Dismissible.OnDismissedListener {
			override fun onDismissed() {
				presenter.backFromSearch()
			}
		})
		return true
	}

	override fun refreshCurrentPage() {}

	override fun refreshDone() {}

	override fun updateProgressVisibility(visible: Boolean) {}

	override fun setItems(contents: List<PostListItem>) {
		postsAdapter?.submitList(contents)
	}

	override fun updateTitle(title: Int) {}

	/**
	 * The error panel also serves as the empty and initial state. If isInternet is false and the
	 * query is empty, the screen shows the search-info icon, and when title or description is -1
	 * it uses the initial search strings. If the query is not empty, it shows the no-data icon.
	 * Loading is cancelled here as well.
	 */
	override fun setErrorVisibility(visible: Boolean, isInternet: Boolean, title: Int, description: Int) {
		binding.apply {
			loadMoreListener?.cancelLoading()
			rvPosts.isVisible = !visible
			llError.isVisible = visible
			ivError.setImageResource(
				if (isInternet) {
					R.drawable.ic_posts_no_internet
				} else {
					if (svPosts.query.isNotEmpty()) {
						R.drawable.ic_posts_no_data
					} else {
						R.drawable.ic_posts_search_info
					}
				}
			)
			tvErrorTryAgain.isVisible = isInternet
			if (title == -1) {
				tvErrorTitle.text = getString(R.string.calendar_posts_search_initial_title)
			} else {
				tvErrorTitle.text = getString(title)
			}
			if (description == -1) {
				tvErrorDescription.text = getString(R.string.calendar_posts_search_initial_description)
			} else {
				tvErrorDescription.text = getString(description)
			}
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
	 * Adds or removes the adapter's footer item, depending on visible.
	 */
	override fun updateFooterVisibility(visible: Boolean) {
		if (visible) {
			postsAdapter?.addFooter()
		} else {
			postsAdapter?.removeFooter()
		}
	}

	override fun deleteItem(id: Int) {
		postsAdapter?.deletePost(id)
	}

	/**
	 * Forwards to the endless-scroll listener's cancelLoading, which is the same call
	 * setErrorVisibility makes.
	 */
	override fun cancelContentLoading() {
		loadMoreListener?.cancelLoading()
	}

	override fun updateUnreadNotificationsCount(count: Int) {
	}

	override fun showComplainSendMessage() {
		Toast.makeText(context, "Претензия успешно отправлена", Toast.LENGTH_LONG).show()
	}

	/**
	 * Uses requireView, so it must only be called while the view exists; listener may be null.
	 */
	override fun dismiss(listener: Dismissible.OnDismissedListener?) {
		val appContext = requireContext()
		AnimationUtils.startCreateShareLinkCircularRevealExitAnimation(
			appContext,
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
	 * Gives the shared post click handling this fragment's child fragment manager, the same
	 * manager whose result listeners are registered in onViewCreated.
	 */
	private inner class PostItemClickListener(
		fragmentManager: FragmentManager,
		presenter: PostsSearchPresenter
	) : BasePostClickListener(fragmentManager, presenter)
}
