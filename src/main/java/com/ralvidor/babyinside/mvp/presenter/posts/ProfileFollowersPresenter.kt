/*
 * Shows one user's followers or the users that user follows, page by page, with a name search. The
 * presenter's own init block starts watching the paginator, and the screen's init(userId, mode)
 * sets the target and triggers reload, which turns userId, mode and query into PostFollowersParams
 * and loads the first page. Following and unfollowing go through the private execute helper, which
 * runs a Completable off the main thread and reports failures with one toast.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostFollower
import com.ralvidor.babyinside.data.repository.paginator.IPaginator
import com.ralvidor.babyinside.data.repository.paginator.params.PostFollowersParams
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.FollowerView
import com.ralvidor.babyinside.presentation.fragment.posts.FollowersMode
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter

/**
 * A user's followers or the users she follows, searchable by name. Following someone from the list
 * reloads the page on screen so that its marks are current.
 */
class ProfileFollowersPresenter(
    private val paginator: IPaginator<PostFollower>,
    private val repositoryUserPost: RepositoryUserPost,
    private val postNavigator: PostNavigator,
) : MvpPresenter<FollowerView>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Null until init; reload returns without it, so a search submitted earlier only stores its
     * text.
     */
    private var userId: Int? = null
    private var mode: FollowersMode = FollowersMode.Followers
    private var query: String = ""

    /**
     * The screen asks for the first page before its view attaches, so the paginator is watched from
     * the start.
     */
    init {
        // skip(1) drops the first list that items emits; lists are moved to the main thread before
        // they reach the view.
        compositeDisposable.add(
            paginator.items
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.setItems(it) }, Throwable::printStackTrace)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        paginator.destroy()
        compositeDisposable.clear()
    }

    fun init(userId: Int, mode: FollowersMode) {
        // A recreated view repeating the same user and mode starts no new load.
        if (this.userId == userId && this.mode == mode) return
        this.userId = userId
        this.mode = mode
        reload()
    }

    fun submitSearchQuery(query: String) {
        if (query == this.query) return
        this.query = query
        reload()
    }

    fun loadMore() {
        paginator.loadNextPage()
    }

    /**
     * -1 stands for a row without a user and opens nothing.
     */
    fun openProfile(userId: Int) {
        if (userId != -1) postNavigator.navigateToUserProfile(userId)
    }

    fun followToUser(userId: Int, firstVisiblePosition: Int) {
        repositoryUserPost.subscribeToUser(userId).execute {
            // A negative position is raised to 0 before refresh.
            paginator.refresh(firstVisiblePosition.coerceAtLeast(0))
        }
    }

    fun deleteFromFollowers(userId: Int) {
        repositoryUserPost.unSubscribeFromUser(userId).execute {
            // Only the view is told; the paginator keeps its list.
            viewState.notifyUserDeleteFromFollowers(userId)
        }
    }

    fun backClick() {
        postNavigator.exit()
    }

    private fun reload() {
        val id = userId ?: return
        paginator.destroy()
        // Exactly one id is set: for user 7, Followers sends followerId 7 and userId null,
        // Subscriptions sends userId 7 and followerId null; a blank query is sent as null.
        paginator.init(
            PostFollowersParams(
                userId = if (mode == FollowersMode.Subscriptions) id else null,
                followerId = if (mode == FollowersMode.Followers) id else null,
                query = query.takeIf { it.isNotBlank() }
            )
        )
        paginator.loadInitial()
    }

    /**
     * The subscription joins compositeDisposable, so a result arriving after onDestroy is not
     * delivered.
     */
    private fun Completable.execute(onComplete: () -> Unit) {
        compositeDisposable.add(
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete) { error ->
                    error.printStackTrace()
                    viewState.showToast(R.string.post_error_action_failed)
                }
        )
    }
}
