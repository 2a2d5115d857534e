/*
 * Shows the user's post notifications in a paged list and turns its clicks into presenter calls
 * for opening posts, replies, profiles and rules. Scrolling near the end asks the presenter for
 * more, and the presenter drives the view back through setNotifications, the footer, the error
 * state and cancelLoading. The more button opens PostNotificationActionDialogFragment. Its result
 * returns through the listener set in onViewCreated, which either asks the presenter to update the
 * read status or drops the item from the adapter.
 */
package com.ralvidor.babyinside.ui.fragment.posts

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostNotification
import com.ralvidor.babyinside.databinding.FragmentPostNotificationsBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostNotificationsPresenter
import com.ralvidor.babyinside.mvp.view.PostNotificationsView
import com.ralvidor.babyinside.platform.extensions.showSingleDialog
import com.ralvidor.babyinside.ui.adapters.NotificationsAdapter
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.ui.util.observeListUpdate
import com.ralvidor.babyinside.ui.view.EndlessScrollListener
import moxy.ktx.moxyPresenter

class PostNotificationsFragment
    : BaseMvpFragment<PostNotificationsPresenter, PostNotificationsView, FragmentPostNotificationsBinding>(R.layout.fragment_post_notifications),
    PostNotificationsView {

    // Kept so cancelLoading can reach it; it stays null until onViewCreated, and until then
    // cancelLoading does nothing.
    private var loadMoreListener: EndlessScrollListener? = null

    public override val presenter: PostNotificationsPresenter by moxyPresenter { presenterProvider.get() }
    override val binding: FragmentPostNotificationsBinding by viewBinding(CreateMethod.BIND)

    override fun getAppbarTitle(): String = getString(R.string.post_notification_title)

    private val notificationActionListener = object : NotificationsAdapter.NotificationActionListener {
        override fun onReadAllClick() {
            presenter.readAllClick()
        }

        override fun onOpenPost(notificationId: Int, postId: Int) {
            presenter.openComments(notificationId, postId)
        }

        override fun onOpenCommentReplies(notificationId: Int, postId: Int, commentId: Int) {
            presenter.openCommentReplies(notificationId, postId, commentId)
        }

        override fun onOpenUserProfile(notificationId: Int, userId: Int) {
            presenter.openUserProfile(notificationId, userId)
        }

        // Opened with childFragmentManager because the dialog's setFragmentResult reaches that
        // manager, which is where the result listener below is registered.
        override fun onMoreClick(data: NotificationActionsData) {
            showSingleDialog(
                PostNotificationActionDialogFragment.newInstance(data),
                childFragmentManager,
                "PostNotificationActionDialogFragment"
            )
        }

        override fun onOpenRules(notificationId: Int) {
            presenter.openRulesCenter(notificationId)
        }
    }

    // Lazy on the fragment, so one adapter is made on first use and set on the list again if the
    // view is recreated.
    private val notificationsAdapter: NotificationsAdapter by lazy { NotificationsAdapter(notificationActionListener) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvCreatePost.setOnClickListener(this@PostNotificationsFragment)
            rvNotifications.apply {
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                loadMoreListener = object : EndlessScrollListener(layoutManager) {
                    override fun onLoadMore() {
                        // Posted to the list so the presenter call runs after the current scroll
                        // callback instead of inside it.
                        post { presenter.loadMore() }
                    }
                }
                addOnScrollListener(loadMoreListener!!)
                this.layoutManager = layoutManager
                adapter = notificationsAdapter
                observeListUpdate(layoutManager) { presenter.refresh(it) }
            }
        }

        // Bound to viewLifecycleOwner, so results arrive only while the view exists and the
        // listener goes away with it.
        childFragmentManager.setFragmentResultListener(
            PostNotificationActionDialogFragment.REQUEST_KEY,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                PostNotificationActionDialogFragment.REQUEST_KEY -> {
                    // Each result carries one extra. A read id goes to the presenter, while a
                    // delete id is removed straight from the adapter's list. With the -1 default
                    // and the >= 0 check, any negative or missing id is skipped; an id of 42 is
                    // acted on, but -1 is not.
                    when {
                        bundle.containsKey(PostNotificationActionDialogFragment.READ_NOTIFICATION_ID_EXTRA) -> {
                            val notificationId = bundle.getInt(PostNotificationActionDialogFragment.READ_NOTIFICATION_ID_EXTRA, -1)
                            if (notificationId >= 0) presenter.updateReadStatus(notificationId)
                        }
                        bundle.containsKey(PostNotificationActionDialogFragment.DELETE_NOTIFICATION_ID_EXTRA) -> {
                            val notificationId = bundle.getInt(PostNotificationActionDialogFragment.DELETE_NOTIFICATION_ID_EXTRA, -1)
                            if (notificationId >= 0) notificationsAdapter.deleteNotification(notificationId)
                        }
                    }
                }
            }
        }

        // Loads only on first creation; moxy keeps the presenter across recreation, so loading
        // again would repeat the request.
        if (savedInstanceState == null) {
            presenter.load()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvCreatePost -> presenter.createPostClick()
        }
    }

    override fun setNotifications(notifications: List<PostNotification>) {
        notificationsAdapter.submitList(notifications)
    }

    override fun updateLoadingNotificationsVisibility(visible: Boolean) {
        // The footer marks that more notifications are being fetched at the end of the list.
        if (visible) notificationsAdapter.addFooter()
        else notificationsAdapter.removeFooter()
    }

    // On a failed load, the empty layout and the create post button take the list's place;
    // hideLoadNotificationsError reverses all three.
    override fun showLoadNotificationsError() {
        with(binding) {
            rvNotifications.isVisible = false
            llEmptyPosts.isVisible = true
            tvCreatePost.isVisible = true
        }
    }

    override fun hideLoadNotificationsError() {
        with(binding) {
            rvNotifications.isVisible = true
            llEmptyPosts.isVisible = false
            tvCreatePost.isVisible = false
        }
    }

    override fun cancelLoading() {
        loadMoreListener?.cancelLoading()
    }
}
