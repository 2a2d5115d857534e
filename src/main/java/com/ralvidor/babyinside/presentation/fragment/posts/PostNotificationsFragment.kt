/*
 * Shows a paged list of post notifications and lets a Moxy presenter drive it through the
 * PostNotificationsView callbacks, which fill the adapter, toggle a loading footer and switch
 * between the list and an error state. Item clicks come from the adapter through the listener
 * object and mostly go straight to the presenter. The "more" action opens a child dialog instead,
 * and that dialog answers through a fragment result carrying either a read id or a delete id.
 * Scrolling near the end asks for the next page, and the first load runs only when there is no
 * saved state.
 */
package com.ralvidor.babyinside.presentation.fragment.posts

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostNotification
import com.ralvidor.babyinside.databinding.FragmentPostNotificationsBinding
import com.ralvidor.babyinside.mvp.presenter.posts.PostNotificationsPresenter
import com.ralvidor.babyinside.mvp.view.PostNotificationsView
import com.ralvidor.babyinside.platform.extensions.showSingleDialog
import com.ralvidor.babyinside.presentation.adapters.NotificationsAdapter
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment
import com.ralvidor.babyinside.presentation.util.observeListUpdate
import com.ralvidor.babyinside.presentation.view.EndlessScrollListener
import moxy.ktx.moxyPresenter

class PostNotificationsFragment :
    BaseMvpFragment<PostNotificationsPresenter, PostNotificationsView, FragmentPostNotificationsBinding>(R.layout.fragment_post_notifications),
    PostNotificationsView {

    /**
     * The presenter comes from the injected provider inside moxyPresenter, so Moxy keeps one
     * instance across configuration changes.
     */
    override val presenter: PostNotificationsPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override val binding by viewBinding<FragmentPostNotificationsBinding>()

    override val appbarTitle: String
        get() = getString(R.string.post_notification_title)

    /**
     * This is lazy because notificationActionListener is declared below it, and an eager
     * initializer would run before that field is set. The first access happens in onViewCreated,
     * after the listener exists.
     */
    private val notificationsAdapter: NotificationsAdapter by lazy {
        NotificationsAdapter(notificationActionListener)
    }

    /**
     * This is a field so that cancelLoading can reach the listener built in onViewCreated. It is
     * null until the view has been created.
     */
    private var loadMoreListener: EndlessScrollListener? = null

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

        override fun onMoreClick(data: NotificationActionsData) {
            val dialog = PostNotificationActionDialogFragment.newInstance(data)
            dialog.showSingleDialog(childFragmentManager, "PostNotificationActionDialogFragment")
        }

        override fun onOpenRules(notificationId: Int) {
            presenter.openRulesCenter(notificationId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCreatePost.setOnClickListener(this)

        val rvNotifications = binding.rvNotifications

        val layoutManager = LinearLayoutManager(rvNotifications.context)
        loadMoreListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore() {
                // Posting defers the presenter call out of the scroll callback, so adapter changes
                // it causes, such as adding the footer, happen after the scroll pass.
                rvNotifications.post {
                    presenter.loadMore()
                }
            }
        }

        rvNotifications.addOnScrollListener(loadMoreListener!!)
        rvNotifications.layoutManager = layoutManager
        rvNotifications.adapter = notificationsAdapter

        // Each list-update callback hands a position to presenter.refresh.
        observeListUpdate(layoutManager) { position ->
            presenter.refresh(position)
        }

        // The dialog is shown on childFragmentManager, so its results arrive here. Binding to
        // viewLifecycleOwner drops the listener when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "notification_request_key",
            viewLifecycleOwner
        ) { requestKey, result ->
            when(requestKey) {
                "notification_request_key" -> {
                    // The read key is checked first, so a bundle holding both keys only marks the
                    // notification read.
                    when {
                        result.containsKey("read_notification_id") -> {
                            val notificationId = result.getInt(
                                "read_notification_id",
                                -1
                            )
                            // The -1 default and this guard skip a missing or negative id. For
                            // example, an id of 0 passes and -1 is ignored.
                            if (notificationId >= 0) {
                                presenter.updateReadStatus(notificationId)
                            }
                        }
                        result.containsKey("delete_notification_id") -> {
                            val notificationId = result.getInt(
                                "delete_notification_id",
                                -1
                            )
                            if (notificationId >= 0) {
                                // A deletion is applied to the adapter directly, without going
                                // through the presenter.
                                notificationsAdapter.deleteNotification(notificationId)
                            }
                        }
                    }
                }
            }
        }

        // After recreation, the presenter kept by moxyPresenter is not asked to load again.
        if (savedInstanceState == null) {
            presenter.load()
        }
    }

    override fun onClick(view: View) {
        // The base fragment handles its own views first; only tvCreatePost is handled here.
        super.onClick(view)
        when (view.id) {
            R.id.tvCreatePost -> presenter.createPostClick()
        }
    }

    override fun setNotifications(notifications: List<PostNotification>) {
        notificationsAdapter.submitList(notifications)
    }

    /**
     * The loading indicator is a footer row in the adapter, not a separate view.
     */
    override fun updateLoadingNotificationsVisibility(visible: Boolean) {
        if (visible) {
            notificationsAdapter.addFooter()
        } else {
            notificationsAdapter.removeFooter()
        }
    }

    override fun showLoadNotificationsError() {
        binding.rvNotifications.visibility = View.GONE
        // The error state reuses the empty-posts layout and shows the create-post button, which
        // hideLoadNotificationsError hides again.
        binding.llEmptyPosts.visibility = View.VISIBLE
        binding.tvCreatePost.visibility = View.VISIBLE
    }

    override fun hideLoadNotificationsError() {
        binding.rvNotifications.visibility = View.VISIBLE
        binding.llEmptyPosts.visibility = View.GONE
        binding.tvCreatePost.visibility = View.GONE
    }

    override fun cancelLoading() {
        // This does nothing while the listener is still null, that is, before onViewCreated.
        loadMoreListener?.cancelLoading()
    }
}
