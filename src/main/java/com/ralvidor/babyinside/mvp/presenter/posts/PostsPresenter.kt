package com.ralvidor.babyinside.mvp.presenter.posts;

import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostListItem;
import com.ralvidor.babyinside.data.network.errors.BadRequestException;
import com.ralvidor.babyinside.data.network.errors.NotInternetException;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.paginator.IPaginator;
import com.ralvidor.babyinside.data.repository.paginator.params.PostsParams;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryPosts;
import com.ralvidor.babyinside.mvp.view.PostsView;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Presenter for the posts list: category tabs, paging, favorites, complaints and auth-gated
 * actions. Every subscription goes into one CompositeDisposable that is cleared on destroy.
 */
@InjectViewState
public class PresenterPosts extends MvpPresenter<PostsView> {

    protected final IPaginator<PostListItem> postsPaginator;
    protected final IRepositoryPosts repositoryPosts;
    protected final RepositoryPreferences repositoryPreferences;
    protected final CalendarNavigator calendarNavigator;
    protected final TrackerHelper trackerHelper;
    protected final CompositeDisposable compositeDisposable;

    /**
     * -1 means no user filter; getUserId turns it into null for PostsParams.
     */
    protected int currentUserId = -1;
    /**
     * Tab index: 0 is all, 1 is favorites, 2 is my posts. Any other value gives a non-feed query
     * that is not tracked.
     */
    protected int currentCategoriesPosition = 0;

    /**
     * Static, so positions stay recorded across presenter instances and each one is tracked once
     * per process, not once per screen.
     */
    private final static List<Integer> postsScrollTrackedPositions = new LinkedList<>();

    public PresenterPosts(IPaginator<PostListItem> postsPaginator,
                          IRepositoryPosts repositoryPosts,
                          RepositoryPreferences repositoryPreferences,
                          CalendarNavigator calendarNavigator,
                          TrackerHelper trackerHelper) {
        this.postsPaginator = postsPaginator;
        this.repositoryPosts = repositoryPosts;
        this.repositoryPreferences = repositoryPreferences;
        this.calendarNavigator = calendarNavigator;
        this.trackerHelper = trackerHelper;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    public void onUpdateNotificationsCounter() {
        updateNotificationCounter();
    }

    public void onSelectCategories(int position) {
        onSelectCategories(position, true);
    }

    /**
     * The paginator is destroyed and re-initialised before loading, so the new params replace the
     * old category's paging state instead of adding to it.
     */
    public void onSelectCategories(int position, boolean trackChange) {
        currentCategoriesPosition = position;
        if (trackChange) {
            trackCategoriesChange();
        }

        updateNotificationCounter();
        getViewState().setPostLoaderVisibility(true);

        postsPaginator.destroy();
        PostsParams postsParams = new PostsParams(getUserId(), isFeedCategory(), isFavoritesFeedCategory());
        postsPaginator.init(postsParams);

        compositeDisposable.add(postsPaginator.loadInitial()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getViewState().setPostLoaderVisibility(false))
                .subscribe(getViewState()::setPosts, this::handlePostLoadingError));
    }

    /**
     * Reuses the params from the last init; only the paging state is reset.
     */
    public void onPullToRefreshClick() {
        getViewState().setPostLoaderVisibility(true);
        postsPaginator.destroy();
        compositeDisposable.add(postsPaginator.loadInitial()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    getViewState().setPostLoaderVisibility(false);
                    // refreshDone runs in doFinally, so the pull-to-refresh indicator stops on
                    // both success and error.
                    getViewState().refreshDone();
                })
                .subscribe(getViewState()::setPosts, this::handlePostLoadingError));
    }

    public void onSettingsClick() {
        runActionIfUserAuth(calendarNavigator::navigateToProfile);
    }

    public void onNotificationClick() {
        runActionIfUserAuth(calendarNavigator::navigateToNotifications);
    }

    public void onPostCreateClick() {
        runActionIfUserAuth(calendarNavigator::showPostCreate);
    }

    /**
     * The post is fetched first and edit opens only if that succeeds; the result itself is unused.
     */
    public void onPostEditClick(int postId) {
        runActionIfUserAuth(() -> compositeDisposable.add(repositoryPosts.getPost(postId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> calendarNavigator.showPostEdit(postId),  Throwable::printStackTrace)));
    }

    public void onPostFavoritesClick(int postId, boolean addToFavorites) {
        runActionIfUserAuth(() -> {
            getViewState().setProgressVisible(true);
            Completable completable = addToFavorites
                    ? repositoryPosts.addPostToFavorites(postId)
                    : repositoryPosts.removePostFromFavorites(postId);
            // The favorite state is flipped in the view only after the server call completes; on
            // error the progress is hidden and the view is left unchanged.
            compositeDisposable.add(completable
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> getViewState().setProgressVisible(false))
                    .doOnError(e -> getViewState().setProgressVisible(false))
                    .subscribe(() -> getViewState().updatePostFavoritesStatus(postId, addToFavorites),
                            Throwable::printStackTrace));
        });
    }

    public void onPostOpenClick(int postId, boolean isFeed) {
        calendarNavigator.showPostView(postId, isFeed);
    }

    /**
     * Unlike the edit, favorite and complaint actions, delete does not check auth here.
     */
    public void onPostDeleteClick(int postId) {
        getViewState().setProgressVisible(true);
        compositeDisposable.add(repositoryPosts.deletePost(postId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> getViewState().setProgressVisible(false))
                .doOnError(e -> getViewState().setProgressVisible(false))
                .subscribe(() -> getViewState().deletePost(postId), Throwable::printStackTrace));
    }

    public void onCreateComplain(int postId,
                                 String messageText) {
        getViewState().setProgressVisible(true);
        compositeDisposable.add(repositoryPosts.createComplain(postId, messageText)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> getViewState().setProgressVisible(false))
                .doOnError(e -> getViewState().setProgressVisible(false))
                .subscribe(getViewState()::showComplainSendMessage, Throwable::printStackTrace));
    }

    /**
     * Asks for five more items than requested. For example, onLoadRange(20, 10) loads 15 items
     * from offset 20.
     */
    public void onLoadRange(int offset, int limit) {
        getViewState().updatePostsFooterVisibility(true);
        compositeDisposable.add(postsPaginator.loadRange(offset, limit + 5)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getViewState().updatePostsFooterVisibility(false))
                .subscribe(getViewState()::addPosts, this::handlePostLoadingError));
    }

    public void onLoadMorePosts() {
        getViewState().updatePostsFooterVisibility(true);
        compositeDisposable.add(postsPaginator.loadNextPage()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getViewState().updatePostsFooterVisibility(false))
                .subscribe(getViewState()::addPosts, this::handlePostLoadingError));
    }

    // Tracks every tenth position up to 100, each one only once
    public void trackPostsScroll(int position) {
        // For example, 10, 20 … 100 each fire once; 0, 5, 105 and repeats are ignored. Contains on
        // a LinkedList is linear, but the list holds at most ten entries.
        if (position > 0 && position < 101 && position % 10 == 0
                && !postsScrollTrackedPositions.contains(position)) {
            postsScrollTrackedPositions.add(position);

            trackerHelper.trackEvent(R.string.posts, R.string.posts_list, new HashMap<String, String>() {{
                put("PostCount", String.valueOf(position));
            }});
        }
    }

    /**
     * Errors other than these two exceptions only stop loading and show no error view.
     */
    protected void handlePostLoadingError(Throwable t) {
        getViewState().stopPostsLoading();
        if (t instanceof NotInternetException) {
            getViewState().setErrorVisibility(true, true,
                    R.string.calendar_posts_error_internet_title,
                    R.string.calendar_posts_error_internet_description);
        } else if (t instanceof BadRequestException) {
            getViewState().setErrorVisibility(true, false,
                    R.string.calendar_posts_error_empty_title,
                    R.string.calendar_posts_error_empty_description);
        }
    }

    /**
     * Without a JWT the badge is forced to 0 and no subscription is made.
     */
    private void updateNotificationCounter() {
        if (!TextUtils.isEmpty(repositoryPreferences.getJwt())) {
            compositeDisposable.add(repositoryPreferences.getUnreadPostNotificationsCountObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getViewState()::updateUnreadNotificationsCount, Throwable::printStackTrace));
        } else {
            getViewState().updateUnreadNotificationsCount(0);
        }
    }

    private Integer getUserId() {
        return currentUserId == -1 ? null : currentUserId;
    }

    /**
     * Both the all and favorites tabs count as feed; favorites is marked by the extra flag below.
     */
    private boolean isFeedCategory() {
        return currentCategoriesPosition == 0 || currentCategoriesPosition == 1;
    }

    /**
     * Returns null rather than false for non-favorite tabs, so PostsParams receives either true or
     * null.
     */
    private Boolean isFavoritesFeedCategory() {
        return currentCategoriesPosition == 1 ? true : null;
    }

    /**
     * Without a JWT, the action is passed to the auth dialog instead of being run, so the view
     * decides whether to run it later.
     */
    private void runActionIfUserAuth(Runnable completeRunnable) {
        if (TextUtils.isEmpty(repositoryPreferences.getJwt())) {
            getViewState().showAuthDialog(completeRunnable);
        } else {
            completeRunnable.run();
        }
    }

    private void trackCategoriesChange() {
        String category = "";
        switch (currentCategoriesPosition) {
            case 0:
                category = "all";
                break;
            case 1:
                category = "favorite";
                break;
            case 2:
                category = "my";
                break;
        }

        // Unknown tab positions leave the category empty and send no event.
        if (category.length() > 0) {
            final String finalCategory = category;
            trackerHelper.trackEvent(R.string.posts, R.string.posts_screen, new HashMap<String, String>() {{
                put("ActiveTab", finalCategory);
            }});
        }
    }
}
