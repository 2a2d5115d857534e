/*
 * Drives the post notifications screen: a paginator supplies the list and its loading state, and
 * both are pushed to the view state on the main thread. User actions either move the paginator or
 * call the notifications repository. Opening a notification goes through readAndOpen, which marks
 * it read on the server, then updates that item in the paginator and navigates. Marking all as
 * read reloads the whole list from the first page through load. All subscriptions live in one
 * CompositeDisposable, which onDestroy clears after the paginator is destroyed.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationState
import com.ralvidor.babyinside.data.repository.paginator.paginators.NotificationsPaginator
import com.ralvidor.babyinside.data.repository.paginator.params.IPaginatorParams
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.mvp.view.PostNotificationsView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

class PostNotificationsPresenter(
    private val notificationsRepository: NotificationsRepository,
    private val notificationPaginator: NotificationsPaginator,
    private val postNavigator: PostNavigator,
    private val trackerHelper: TrackerHelper,
) : MvpPresenter<PostNotificationsView>() {

    /**
     * Holds the paginator subscriptions made in init and every repository request, so onDestroy
     * can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The screen asks for the first page before its view attaches, so the paginator is watched from
     * the start.
     */
    init {
        // Both streams are observed on the main thread because each of their handlers issues view
        // state commands.
        compositeDisposable.addAll(
            notificationPaginator.items
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.setNotifications(it) }, Throwable::printStackTrace),
            notificationPaginator.loadingState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onLoadingStateChanged, Throwable::printStackTrace)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The paginator's own work is stopped before the subscriptions to its streams are cleared.
        notificationPaginator.destroy()
        compositeDisposable.clear()
    }

    fun load() {
        // Resetting first discards any earlier pages, so each call starts again from page one;
        // init receives the params before loadInitial runs.
        notificationPaginator.destroy()
        notificationPaginator.init(NO_PARAMS)
        notificationPaginator.loadInitial()
    }

    fun loadMore() {
        notificationPaginator.loadNextPage()
    }

    fun refresh(position: Int) {
        // The position is passed unchanged to the paginator.
        notificationPaginator.refresh(position)
    }

    fun createPostClick() {
        postNavigator.navigateToCreatePost()
    }

    fun readAllClick() {
        // The tap is tracked before the request is made, so it is counted even when the request
        // fails.
        trackerHelper.trackEvent(R.string.posts, R.string.post_notification_read_all)
        // On completion, load rebuilds the list from the first page so every item is fetched again
        // with its new read state; on failure only the stack trace is printed.
        compositeDisposable.add(
            notificationsRepository.readAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::load, Throwable::printStackTrace)
        )
    }

    /**
     * The notification was read by the actions sheet; only its mark in the list changes here.
     */
    fun updateReadStatus(notificationId: Int) {
        notificationPaginator.updateReadStatus(notificationId)
    }

    fun openComments(notificationId: Int, postId: Int) {
        readAndOpen(notificationId) { postNavigator.navigateToPost(postId, true) }
    }

    /**
     * Replies are shown on the post screen under their comment, so the post is opened.
     */
    fun openCommentReplies(notificationId: Int, postId: Int, commentId: Int) {
        readAndOpen(notificationId) { postNavigator.navigateToPost(postId, true) }
    }

    fun openUserProfile(notificationId: Int, userId: Int) {
        readAndOpen(notificationId) { postNavigator.navigateToUserProfile(userId) }
    }

    fun openRulesCenter(notificationId: Int) {
        readAndOpen(notificationId) { postNavigator.navigateToRulesCenter() }
    }

    /**
     * The screen opens only after the read call completes; if the call fails, nothing is marked
     * read and no navigation happens.
     */
    private fun readAndOpen(notificationId: Int, open: () -> Unit) {
        // The repository takes the id as a string, hence the toString call.
        compositeDisposable.add(
            notificationsRepository.read(notificationId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The item's mark in the list is updated before navigating, so on return to
                    // this screen it already shows as read without a reload.
                    notificationPaginator.updateReadStatus(notificationId)
                    open()
                }, Throwable::printStackTrace)
        )
    }

    /**
     * An empty first page is shown as an error, the same as a failed request, so the view never
     * shows an empty list.
     */
    private fun onLoadingStateChanged(state: PaginationState) {
        // Only a Loading state for further pages shows the bottom loader; Loading for the first
        // page changes nothing here.
        when (state) {
            is PaginationState.Loading -> if (state.loadMore) viewState.updateLoadingNotificationsVisibility(true)
            is PaginationState.Loaded -> {
                // A finished load clears the bottom loader, the pending loading state and the
                // error view together.
                viewState.updateLoadingNotificationsVisibility(false)
                viewState.cancelLoading()
                viewState.hideLoadNotificationsError()
            }
            is PaginationState.Empty -> {
                viewState.cancelLoading()
                viewState.showLoadNotificationsError()
            }
            is PaginationState.Fail -> {
                state.error.printStackTrace()
                viewState.updateLoadingNotificationsVisibility(false)
                viewState.cancelLoading()
                // Example: a failed next-page request with 20 items already shown hides the loader
                // but keeps the list, because count is above zero; the same failure on the first
                // page, with count 0, shows the error.
                if (notificationPaginator.count <= 0) viewState.showLoadNotificationsError()
            }
            is PaginationState.Init -> Unit
        }
    }

    companion object {
        /**
         * One shared, empty params object, so the notifications paginator is initialized without
         * any filters.
         */
        private val NO_PARAMS = object : IPaginatorParams {}
    }
}
