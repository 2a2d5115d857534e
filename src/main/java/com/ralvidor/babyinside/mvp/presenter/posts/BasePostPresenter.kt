/*
 * Relays a paginator's item lists and loading states to the view, and runs the post actions its
 * subclasses share. The paginator's two streams are subscribed once, at construction, and held in
 * paginatorDisposable. Action requests go through subscribeOnUi into compositeDisposable, so
 * onDestroy cancels both kinds before it destroys the paginator. Actions that need an account pass
 * through runIfAuthorized, which checks the stored token. Each action updates the view only after
 * its request completes, and every failure becomes a toast chosen by showActionError.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.exception.InviteAlreadySendException
import com.ralvidor.babyinside.data.exception.InviteCantSendForEmptyFollowers
import com.ralvidor.babyinside.data.exception.PostUserErrorReason
import com.ralvidor.babyinside.data.exception.PostUserException
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.paginator.IPaginator
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationItem
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationState
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.data.repository.posts.RepositoryComments
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.BasePostView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * Shared part of the presenters that show posts through a paginator: the feed, the search, one post
 * with its comments and a user's profile. The paginator's items and loading state are relayed to
 * the view; the post actions that need an account go to the sign-in screen when there is none.
 */
abstract class BasePostPresenter<V : BasePostView<ITEM>, ITEM : PaginationItem>(
    protected val paginator: IPaginator<ITEM>,
    protected val repositoryPosts: RepositoryPosts,
    protected val repositoryUserPost: RepositoryUserPost,
    protected val repositoryComments: RepositoryComments,
    protected val notificationsRepository: NotificationsRepository,
    protected val repositoryPreferences: RepositoryPreferences,
    protected val repositoryFeaturesStatus: RepositoryFeaturesStatus,
    protected val postNavigator: PostNavigator,
    protected val mainNavigator: MainNavigator,
    protected val trackerHelper: TrackerHelper,
) : MvpPresenter<V>() {

    /**
     * Holds the in-flight action requests. clear in onDestroy cancels them so their callbacks no
     * longer reach the view, and it leaves the container usable.
     */
    protected val compositeDisposable = CompositeDisposable()

    /**
     * The pair of paginator subscriptions, kept apart from the action requests so it can be
     * replaced as a unit.
     */
    private var paginatorDisposable: Disposable? = null

    /**
     * Signed in means a non-empty stored token; an empty token counts as signed out, so
     * runIfAuthorized opens the sign-in screen.
     */
    protected val isAuthorized: Boolean
        get() = repositoryPreferences.jwt.isNotEmpty()

    /**
     * The paginator is watched from the start, as the screens ask for their first page before their
     * view attaches; the view state keeps what arrives until then.
     */
    init {
        observePaginator()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The paginator subscriptions are dropped before the paginator is destroyed, so nothing it
        // emits during teardown reaches the view.
        paginatorDisposable?.dispose()
        paginator.destroy()
        compositeDisposable.clear()
    }

    private fun observePaginator() {
        // Disposes an earlier pair first, so calling this again replaces the subscriptions rather
        // than sending every item list to the view twice.
        paginatorDisposable?.dispose()
        // Both streams are delivered on the main thread, where the view commands run. An error in
        // either only prints its trace and ends that stream.
        paginatorDisposable = CompositeDisposable(
            paginator.items
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.setItems(it) }, Throwable::printStackTrace),
            paginator.loadingState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onLoadingStateChanged, Throwable::printStackTrace)
        )
    }

    /**
     * Maps a paginator state to footer and loader commands; it is open so a subclass can add more.
     */
    protected open fun onLoadingStateChanged(state: PaginationState) {
        // Only a next-page load shows the footer; a Loading state with loadMore false changes
        // nothing on the view.
        when (state) {
            is PaginationState.Loading -> if (state.loadMore) viewState.updateFooterVisibility(true)
            is PaginationState.Loaded -> {
                // A finished load, whether it found items or none, hides both the next-page footer
                // and the content loader.
                viewState.updateFooterVisibility(false)
                viewState.cancelContentLoading()
            }
            is PaginationState.Empty -> {
                viewState.updateFooterVisibility(false)
                viewState.cancelContentLoading()
            }
            is PaginationState.Fail -> {
                viewState.updateFooterVisibility(false)
                viewState.cancelContentLoading()
                // The loaders are hidden before the error is handed on, so an override of
                // onLoadingError need not hide them.
                onLoadingError(state.error)
            }
            is PaginationState.Init -> Unit
        }
    }

    /**
     * Open so a subclass can show the failure; by default it only prints the trace.
     */
    protected open fun onLoadingError(error: Throwable) {
        error.printStackTrace()
    }

    fun loadMore() {
        paginator.loadNextPage()
    }

    fun refresh(position: Int) {
        paginator.refresh(position)
    }

    /**
     * Runs the action when the user is signed in; otherwise opens the sign-in screen instead.
     */
    protected fun runIfAuthorized(action: () -> Unit) {
        if (isAuthorized) action() else openAuthorization()
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. The
     * disposable joins compositeDisposable so onDestroy cancels it, and any error goes to
     * showActionError. No progress is shown.
     */
    protected fun Completable.subscribeOnUi(onComplete: () -> Unit) {
        compositeDisposable.add(
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete, ::showActionError)
        )
    }

    /**
     * The checks run in order: first the two blocking reasons of PostUserException, then the two
     * invite errors, compared by identity with their single instances. Any other PostUserException
     * reason, and every other error, gets the generic failure text.
     */
    protected fun showActionError(error: Throwable) {
        error.printStackTrace()
        viewState.showToast(
            when {
                error is PostUserException && error.reason == PostUserErrorReason.AccountBlocked ->
                    R.string.post_error_account_blocked
                error is PostUserException && error.reason == PostUserErrorReason.UserBlockYou ->
                    R.string.post_error_user_block_you
                error === InviteAlreadySendException -> R.string.post_invite_already_sent
                error === InviteCantSendForEmptyFollowers -> R.string.post_invite_no_followers
                else -> R.string.post_error_action_failed
            }
        )
    }

    /**
     * addToFavorites is the wanted state: true adds, false removes. The view's mark changes only
     * after the server confirms; on failure it stays as it was and a toast is shown.
     */
    fun changeFavoritesStatus(postId: Int, addToFavorites: Boolean) = runIfAuthorized {
        val request = if (addToFavorites) {
            repositoryPosts.addPostToFavorites(postId)
        } else {
            repositoryPosts.removePostFromFavorites(postId)
        }
        request.subscribeOnUi { viewState.updatePostFavoritesStatus(postId, addToFavorites) }
    }

    /**
     * isLiked is likewise the new state; for example, true sends a like and, on success, marks the
     * post liked.
     */
    fun changeLikedStatus(postId: Int, isLiked: Boolean) = runIfAuthorized {
        val request = if (isLiked) repositoryPosts.likePost(postId) else repositoryPosts.unlikePost(postId)
        request.subscribeOnUi { viewState.updatePostLikedStatus(postId, isLiked) }
    }

    /**
     * On success a toast confirms the invite. An invite already sent, or a user with no followers,
     * gets its own message through showActionError.
     */
    fun inviteReadFollowers(userId: Int, postId: Int) = runIfAuthorized {
        repositoryPosts.inviteReadFollowers(userId, postId)
            .subscribeOnUi { viewState.showToast(R.string.post_invite_sent) }
    }

    /**
     * Both shocking-content calls return directly, without going through subscribeOnUi.
     */
    fun needDisableShockedContent(postId: Int): Boolean =
        repositoryUserPost.needDisableShockedPost(postId)

    fun disableShockedContent(itemId: Int) {
        repositoryUserPost.disableShockedPost(itemId)
    }

    /**
     * Opening a post, its images, the followers or the subscriptions needs no account; editing the
     * profile and opening the rules centre do, through runIfAuthorized.
     */
    open fun openPostScreen(postId: Int, isFeed: Boolean) {
        mainNavigator.navigateToPost(postId, isFeed)
    }

    open fun openPostImages(urls: List<String>, selectedUrl: String) {
        mainNavigator.navigateToImages(urls, selectedUrl)
    }

    open fun openEditProfileScreen() = runIfAuthorized {
        mainNavigator.navigateToEditProfile()
    }

    fun openFollowersScreen(userId: Int) {
        postNavigator.navigateToPostFollowers(userId)
    }

    fun openSubscriptionsScreen(userId: Int) {
        postNavigator.navigateToPostSubscriptions(userId)
    }

    open fun openRulesCenter() = runIfAuthorized {
        mainNavigator.navigateToPostRulesCenter()
    }

    /**
     * Open so a subclass can send signed-out users elsewhere; runIfAuthorized calls it for every
     * refused action.
     */
    open fun openAuthorization() {
        mainNavigator.navigateToChooseAuthMethod()
    }
}
