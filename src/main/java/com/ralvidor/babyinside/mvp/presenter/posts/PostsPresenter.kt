/*
 * Drives the posts feed screen. selectCategory records the category, sets the title, subscribes to
 * the filters row and reloads the paginator with params built from the category and the selected
 * filter. Paging results come back through onLoadingStateChanged and onLoadingError, which switch
 * the progress, refresh and error panels. The filters and unread-count subscriptions live in their
 * own fields, so each new subscription disposes the one before it. Actions that need an account go
 * through runIfAuthorized before navigating.
 */
package com.ralvidor.babyinside.mvp.presenter.posts

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.posts.PostListItem
import com.ralvidor.babyinside.data.model.posts.PostsCategory
import com.ralvidor.babyinside.data.network.errors.BadRequestException
import com.ralvidor.babyinside.data.network.errors.NotInternetException
import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus
import com.ralvidor.babyinside.data.repository.RepositoryPreferences
import com.ralvidor.babyinside.data.repository.paginator.IPaginator
import com.ralvidor.babyinside.data.repository.paginator.base.PaginationState
import com.ralvidor.babyinside.data.repository.paginator.params.PostsParams
import com.ralvidor.babyinside.data.repository.post.filters.PostFilter
import com.ralvidor.babyinside.data.repository.post.filters.PostFiltersRepository
import com.ralvidor.babyinside.data.repository.posts.NotificationsRepository
import com.ralvidor.babyinside.data.repository.posts.RepositoryComments
import com.ralvidor.babyinside.data.repository.posts.RepositoryPosts
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost
import com.ralvidor.babyinside.mvp.view.PostsView
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider
import com.ralvidor.babyinside.platform.ads.AdsLoader
import com.ralvidor.babyinside.platform.tracker.TrackerHelper
import com.ralvidor.babyinside.presentation.adapters.FilterItem
import com.ralvidor.babyinside.presentation.navigation.navigators.CalendarNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.MainNavigator
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator
import com.ralvidor.babyinside.presentation.util.RevealAnimationSetting
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for the posts list: category picker, filters, paging, the unread notifications badge
 * and the actions that need an account. Every subscription goes into one CompositeDisposable that
 * is cleared on destroy.
 */
class PostsPresenter(
    postsPaginator: IPaginator<PostListItem>,
    repositoryPosts: RepositoryPosts,
    repositoryUserPost: RepositoryUserPost,
    repositoryComments: RepositoryComments,
    notificationsRepository: NotificationsRepository,
    repositoryPreferences: RepositoryPreferences,
    repositoryFeaturesStatus: RepositoryFeaturesStatus,
    private val adLoader: AdsLoader,
    private val adViewCreatorProvider: AdViewCreatorProvider,
    postNavigator: PostNavigator,
    mainNavigator: MainNavigator,
    private val calendarNavigator: CalendarNavigator,
    trackerHelper: TrackerHelper,
    private val filtersRepository: PostFiltersRepository,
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
     * Stays null until the first selectCategory call. This tells the first selection, which is not
     * tracked, apart from later changes.
     */
    private var currentCategory: PostsCategory? = null

    /**
     * Held outside the shared disposable so that resubscribing can dispose only the old filters
     * stream.
     */
    private var filtersDisposable: Disposable? = null
    /**
     * Likewise lets updateNotificationCounter replace only the old count stream.
     */
    private var counterDisposable: Disposable? = null

    /**
     * These two subscriptions are disposed here along with whatever the base class tears down.
     */
    override fun onDestroy() {
        super.onDestroy()
        filtersDisposable?.dispose()
        counterDisposable?.dispose()
    }

    /**
     * Falls back to Last before any selection, so reloadCategory and createParams still get a
     * category.
     */
    fun currentCategory(): PostsCategory = currentCategory ?: PostsCategory.Last

    /**
     * The same category is not loaded twice, so a recreated view that selects its default category
     * again keeps the loaded list.
     */
    fun selectCategory(category: PostsCategory) {
        if (category == currentCategory) return
        // Example: a first call with Last only stores it, with no tracking. A later switch to
        // Favorites sends "favorite".
        val isFirstSelection = currentCategory == null
        currentCategory = category
        if (!isFirstSelection) trackCategoryChange(category)

        viewState.updateTitle(
            when (category) {
                PostsCategory.Last -> R.string.calendar_posts_category_last
                PostsCategory.MySubscription -> R.string.calendar_posts_category_my
                PostsCategory.Favorites -> R.string.calendar_posts_category_favorites
                PostsCategory.Hidden -> R.string.calendar_posts_category_hidden
            }
        )
        observeFilters(category)
        reloadCategory()
    }

    /**
     * The paginator is destroyed and initialised again before loading, so the new params replace
     * the old category's paging state instead of adding to it.
     */
    fun reloadCategory() {
        val category = currentCategory()
        viewState.updateProgressVisibility(true)
        // Passing false with -1 resource ids hides any error panel left from an earlier load.
        viewState.setErrorVisibility(false, false, -1, -1)

        paginator.destroy()
        paginator.init(createParams(category))
        paginator.loadInitial()
    }

    fun selectFilter(filter: FilterItem.Filter) {
        // Choosing the filter that is already selected does nothing, so no reload starts.
        if (filtersRepository.getSelectedFilter() == filter.filter) return
        filtersRepository.selectFilter(filter.filter)
        reloadCategory()
    }

    fun updateNotificationCounter() {
        // Disposed on every call so that repeated calls do not stack subscriptions on the
        // preferences observable.
        counterDisposable?.dispose()
        if (!isAuthorized) {
            // Signed-out users always see zero and no request is made.
            viewState.updateUnreadNotificationsCount(0)
            return
        }
        // The view follows the stored count and updates whenever the preferences emit a new value.
        counterDisposable = repositoryPreferences.unreadPostNotificationsCountObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.updateUnreadNotificationsCount(it) }, Throwable::printStackTrace)
        // The success value is ignored. The view changes only through the preferences observable
        // above.
        compositeDisposable.add(
            notificationsRepository.getUpdateUnreadNotificationsCount()
                .subscribeOn(Schedulers.io())
                .subscribe({}, Throwable::printStackTrace)
        )
    }

    fun openPostsCreateScreen() = runIfAuthorized {
        calendarNavigator.navigateToPostCreate()
    }

    fun openProfileScreen() = runIfAuthorized {
        val user = repositoryPreferences.userProfile
        // A signed-in user with no stored profile is sent to fill one in. Otherwise their own
        // posts page opens by user id.
        if (user == null) {
            mainNavigator.navigateToEditProfile()
        } else {
            mainNavigator.navigateToPostUser(user.id)
        }
    }

    fun openNotificationsScreen() = runIfAuthorized {
        calendarNavigator.navigateToNotifications()
    }

    fun openPostsSearchScreen(setting: RevealAnimationSetting) {
        mainNavigator.navigateToPostsSearch(setting)
    }

    fun backFromHidden() {
        postNavigator.exit()
    }

    /**
     * The callback runs only after the server has taken the post off the hidden list.
     */
    fun unHidePost(postId: Int, onComplete: () -> Unit) {
        repositoryPosts.unHidePost(postId).subscribeOnUi(onComplete)
    }

    override fun onLoadingStateChanged(state: PaginationState) {
        super.onLoadingStateChanged(state)
        // Loaded, Empty and Fail all hide progress and end the refresh. Only Empty shows the
        // empty-list panel. Any other state leaves the view as it is.
        when (state) {
            is PaginationState.Loaded -> {
                viewState.updateProgressVisibility(false)
                viewState.refreshDone()
            }
            is PaginationState.Empty -> {
                viewState.updateProgressVisibility(false)
                viewState.refreshDone()
                viewState.setErrorVisibility(
                    true, false,
                    R.string.calendar_posts_error_empty_title,
                    R.string.calendar_posts_error_empty_description
                )
            }
            is PaginationState.Fail -> {
                // No panel is shown here. For failures, the panel comes from onLoadingError.
                viewState.updateProgressVisibility(false)
                viewState.refreshDone()
            }
            else -> Unit
        }
    }

    override fun onLoadingError(error: Throwable) {
        super.onLoadingError(error)
        // Only two error types get a panel, and the second flag is true only for a lost
        // connection. Other errors show nothing beyond what the base class does.
        if (error is NotInternetException) {
            viewState.setErrorVisibility(
                true, true,
                R.string.calendar_posts_error_internet_title,
                R.string.calendar_posts_error_internet_description
            )
        } else if (error is BadRequestException) {
            // A bad request reuses the empty-list title and description.
            viewState.setErrorVisibility(
                true, false,
                R.string.calendar_posts_error_empty_title,
                R.string.calendar_posts_error_empty_description
            )
        }
    }

    /**
     * The filters row belongs to the feed categories; the hidden list shows no filters.
     */
    private fun observeFilters(category: PostsCategory) {
        // The previous category's stream is always dropped first, even when the new category is
        // Hidden.
        filtersDisposable?.dispose()
        if (category == PostsCategory.Hidden) {
            viewState.updateFilters(emptyList())
            return
        }
        // The Settings entry is always first. For example, filters [A, B] become [Settings, A, B].
        // Only observeOn is set, so the subscribe work runs on the repository's own scheduler.
        filtersDisposable = filtersRepository.observeFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ filters ->
                viewState.updateFilters(listOf<FilterItem>(FilterItem.Settings) + filters)
            }, Throwable::printStackTrace)
    }

    /**
     * The selected filter narrows the feed categories; the hidden list ignores it.
     */
    private fun createParams(category: PostsCategory): PostsParams {
        // Example: Favorites with TRIMESTER_2 gives isFavorites = true and trimester = 2, with the
        // rest null. Hidden forces ALL, so onlyHidden is the only flag set.
        val filter = if (category == PostsCategory.Hidden) PostFilter.ALL else filtersRepository.getSelectedFilter()
        // Flags that do not apply are null, not false.
        return PostsParams(
            userId = null,
            isFavorites = if (category == PostsCategory.Favorites) true else null,
            onlyFollowers = if (category == PostsCategory.MySubscription) true else null,
            onlyHidden = if (category == PostsCategory.Hidden) true else null,
            currentWeek = if (filter == PostFilter.WEEK) true else null,
            samePeriod = if (filter == PostFilter.SAME_PERIOD) true else null,
            trimester = when (filter) {
                PostFilter.TRIMESTER_1 -> 1
                PostFilter.TRIMESTER_2 -> 2
                PostFilter.TRIMESTER_3 -> 3
                else -> null
            },
            children = if (filter == PostFilter.CHILDREN) true else null,
            popular = if (filter == PostFilter.POPULAR) true else null
        )
    }

    private fun trackCategoryChange(category: PostsCategory) {
        val name = when (category) {
            PostsCategory.Last -> "all"
            PostsCategory.MySubscription -> "my"
            PostsCategory.Favorites -> "favorite"
            PostsCategory.Hidden -> "hidden"
        }
        // The tab name is sent under the ActiveTab key. It fires only for changes after the first
        // selection.
        trackerHelper.trackEvent(R.string.posts, R.string.posts_screen, mapOf("ActiveTab" to name))
    }
}
