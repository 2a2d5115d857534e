/*
 * Runs a profile screen for one user id. init fetches that user's name for the title and, as a
 * separate step, rebuilds the inherited post paginator with that id and requests its first page.
 * Results reach the screen through viewState. Both Rx subscriptions made here are added to the
 * inherited compositeDisposable. The actions sheet depends on two server checks, a paged
 * subscriber search and a block-list lookup, and opens only when both succeed. onLoadingError maps
 * loading errors to an error panel, and navigation goes through postNavigator.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.user.User
import com.ralvidor.babyinside.data.network.errors.BadRequestException
import com.ralvidor.babyinside.data.network.errors.NotInternetException
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.paginator.IPaginator
import com.ralvidor.babyinside.data.repository.paginator.params.PostsParams
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.data.repository.posts.RepositoryComments
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.PostProfileView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for a user's profile screen: loads the user's name and a paged list of that user's
 * posts under the profile header, and handles post actions.
 */
class PostProfilePresenter(
    postsPaginator: IPaginator<PostListItem>,
    repositoryPosts: RepositoryPosts,
    repositoryUserPost: RepositoryUserPost,
    repositoryComments: RepositoryComments,
    notificationsRepository: NotificationsRepository,
    repositoryPreferences: RepositoryPreferences,
    repositoryFeaturesStatus: RepositoryFeaturesStatus,
    postNavigator: PostNavigator,
    mainNavigator: MainNavigator,
    trackerHelper: TrackerHelper,
) : BasePostPresenter<PostProfileView, PostListItem>(
    postsPaginator,
    repositoryPosts,
    repositoryUserPost,
    repositoryComments,
    notificationsRepository,
    repositoryPreferences,
    repositoryFeaturesStatus,
    postNavigator,
    mainNavigator,
    trackerHelper
) {

    /**
     * Stays -1 until init supplies the profile's user id.
     */
    private var currentUserId = -1

    /**
     * The view calls this each time it is created; the profile is loaded only for a new user id.
     * The name and the first page of posts load independently, so a failed name lookup never
     * blocks the posts.
     */
    fun init(userId: Int) {
        // A repeat call with the id already loaded returns at once, so it starts no new requests.
        // Because the field starts at -1, the first call with any real id passes this check.
        if (currentUserId == userId) return
        currentUserId = userId
        // When no profile is stored, the left side is null, which never equals an Int, so the
        // result is false.
        val isSelfProfile = repositoryPreferences.userProfile?.id == userId

        // The request runs on the io scheduler and delivers on the main thread. A failure is only
        // printed, and the title is left as it was.
        compositeDisposable.add(
            repositoryUserPost.getUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user -> viewState.updateTitle(user.name, isSelfProfile) }, Throwable::printStackTrace)
        )

        // destroy runs before init so the paginator set up for an earlier user id is not carried
        // into this one. loadInitial comes last, so the first page is requested only after this
        // id's params are set.
        paginator.destroy()
        // Only the user id narrows the posts; the favorites, followers and hidden filters are left
        // null.
        paginator.init(PostsParams(userId = userId, isFavorites = null, onlyFollowers = null, onlyHidden = null))
        paginator.loadInitial()
    }

    fun backClick() {
        postNavigator.exit()
    }

    fun openProfileSettingsScreen() {
        postNavigator.navigateToProfileSettings()
    }

    /**
     * Whether the signed-in user follows or has blocked this user is asked from the server before
     * the actions sheet opens.
     */
    fun openProfileActionsDialog(user: User) = runIfAuthorized {
        val myId = repositoryPreferences.userProfile?.id
        val iAmSubscribed = isSubscriber(user.id, myId, 0)
        // Only one page of up to LIST_LIMIT (100) block-list entries, with an empty query, is
        // searched. A block that is not among those 100 entries reads as false.
        val isBlocked = repositoryUserPost
            .getBlockList(query = "", limit = LIST_LIMIT, offset = 0)
            .map { list -> list.results.any { it.blocked.id == user.id } }
        // zip waits for both checks. If either one fails, showActionError receives the error and
        // the sheet is not opened. The resulting pair is destructured into (subscribed, blocked).
        compositeDisposable.add(
            Single.zip(iAmSubscribed, isBlocked, BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { a, b -> a to b })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (subscribed, blocked) ->
                    viewState.openUserActionsDialog(subscribed, blocked)
                }, ::showActionError)
        )
    }

    /**
     * The base handling runs first. A no-internet error then shows the internet texts with the
     * second flag true. A bad-request error shows the empty-list texts with that flag false. Any
     * other error gets only the base handling.
     */
    override fun onLoadingError(error: Throwable) {
        super.onLoadingError(error)
        if (error is NotInternetException) {
            viewState.setErrorVisibility(
                true, true,
                R.string.calendar_posts_error_internet_title,
                R.string.calendar_posts_error_internet_description
            )
        } else if (error is BadRequestException) {
            viewState.setErrorVisibility(
                true, false,
                R.string.calendar_posts_error_empty_title,
                R.string.calendar_posts_error_empty_description
            )
        }
    }

    override fun openPostScreen(postId: Int, isFeed: Boolean) {
        postNavigator.navigateToPost(postId, isFeed)
    }

    override fun openPostImages(urls: List<String>, selectedUrl: String) {
        postNavigator.navigateToPostImages(urls, selectedUrl)
    }

    override fun openEditProfileScreen() = runIfAuthorized {
        postNavigator.navigateToEditProfile()
    }

    override fun openRulesCenter() = runIfAuthorized {
        postNavigator.navigateToRulesCenter()
    }

    override fun openAuthorization() {
        postNavigator.navigateToChooseAuthMethod()
    }

    /**
     * Pages through the subscribers of userId, LIST_LIMIT at a time, until myId turns up or a
     * short page ends the list. With 250 subscribers and myId absent, requests go to offsets 0,
     * 100 and 200, and the page of 50 gives false. With exactly 200, the request at offset 200
     * returns an empty page and gives false.
     */
    private fun isSubscriber(userId: Int, myId: Int?, offset: Int): Single<Boolean> =
        repositoryUserPost
            .getSubscribersList(userId = userId, query = null, limit = LIST_LIMIT, offset = offset)
            .flatMap { list ->
                when {
                    // A match on any page ends the recursion at once with true.
                    list.results.any { it.user?.id == myId } -> Single.just(true)
                    // A page with fewer than LIST_LIMIT entries is taken as the last one, so no
                    // further request is made.
                    list.results.size < LIST_LIMIT -> Single.just(false)
                    else -> isSubscriber(userId, myId, offset + LIST_LIMIT)
                }
            }

    companion object {
        /**
         * Page size for the subscriber and block-list requests. It is also the size below which a
         * subscriber page counts as the last one.
         */
        private const val LIST_LIMIT = 100
    }
}
