/*
 * Drives the post search screen on top of BasePostPresenter, which holds the paginator,
 * repositories and navigators used here. The view passes its search field's text stream to
 * submitQueryTextChanges; each settled, trimmed query goes to search, which restarts the paginator
 * with new PostsSearchParams or shows the hint when the query is empty. The paginator's later
 * state and error callbacks come back through the two overrides, which add the empty-result and
 * no-internet messages after the base handling has run. queryDisposable is the only state this
 * class adds, and it holds just the latest field's subscription.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.network.errors.NotInternetException
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.paginator.IPaginator
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationState
import com.ralvidor.babyinside.data.repository.paginator.params.PostsSearchParams
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.data.repository.posts.RepositoryComments
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.PostsView
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Searches posts by text. The query is taken from the search field after a short pause in typing;
 * an empty query shows the search hint instead of results.
 */
class PostsSearchPresenter(
    postsPaginator: IPaginator<PostListItem>,
    repositoryPosts: RepositoryPosts,
    repositoryUserPost: RepositoryUserPost,
    repositoryComments: RepositoryComments,
    notificationsRepository: NotificationsRepository,
    repositoryPreferences: RepositoryPreferences,
    repositoryFeaturesStatus: RepositoryFeaturesStatus,
    postNavigator: PostNavigator,
    mainNavigator: MainNavigator,
    private val calendarNavigator: CalendarNavigator,
    trackerHelper: TrackerHelper,
) : BasePostPresenter<PostsView, PostListItem>(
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
     * Kept apart from the base class's subscriptions so that a new search field can drop only this
     * one.
     */
    private var queryDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Disposed after super.onDestroy, so no debounced query can reach search once the
        // presenter is gone.
        queryDisposable?.dispose()
    }

    /**
     * A new view brings a new search field, whose changes replace those of the previous one.
     */
    fun submitQueryTextChanges(queryChanges: Observable<CharSequence>) {
        // Without this, an old field's stream would keep running searches next to the new one.
        queryDisposable?.dispose()
        // Typing "ba", then "bab", then pausing starts a single search for "bab" 500 ms after the
        // last change; "bab " trims to the same text, so distinctUntilChanged drops it. The timed
        // debounce delivers on RxJava's computation scheduler, which is why observeOn moves
        // results to the main thread before search touches the view.
        queryDisposable = queryChanges
            .map { it.toString().trim() }
            .debounce(SEARCH_DELAY_MS, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::search, Throwable::printStackTrace)
    }

    fun backFromSearch() {
        // Leaves through the main navigator, not the post navigator.
        mainNavigator.exit()
    }

    fun unHidePost(postId: Int, onComplete: () -> Unit) {
        repositoryPosts.unHidePost(postId).subscribeOnUi(onComplete)
    }

    private fun search(query: String) {
        // Destroyed before the empty check, so clearing the field also stops the previous query's
        // paging.
        paginator.destroy()
        if (query.isEmpty()) {
            // A query of only spaces trims to "" and ends here; -1 is passed for both strings,
            // unlike the titled messages used for empty results and for lost connection.
            viewState.setErrorVisibility(true, false, -1, -1)
            return
        }
        viewState.setErrorVisibility(false, false, -1, -1)
        // A fresh params object for every query, so pages of different queries never mix.
        paginator.init(PostsSearchParams(query))
        paginator.loadInitial()
    }

    override fun onLoadingStateChanged(state: PaginationState) {
        super.onLoadingStateChanged(state)
        // Only Empty gets a message here; every other state is left to the base class.
        if (state is PaginationState.Empty) {
            viewState.setErrorVisibility(
                true, false,
                R.string.calendar_posts_error_empty_title,
                R.string.calendar_posts_error_empty_description
            )
        }
    }

    override fun onLoadingError(error: Throwable) {
        super.onLoadingError(error)
        // Only a missing connection gets its own message, and it is the only case that sets the
        // second flag; other errors get no handling beyond super.
        if (error is NotInternetException) {
            viewState.setErrorVisibility(
                true, true,
                R.string.calendar_posts_error_internet_title,
                R.string.calendar_posts_error_internet_description
            )
        }
    }

    companion object {
        private const val SEARCH_DELAY_MS = 500L
    }
}
