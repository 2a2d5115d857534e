package com.ralvidor.babyinside.mvp.presenter.posts;

import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostListItem;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.data.network.errors.BadRequestException;
import com.ralvidor.babyinside.data.network.errors.NotInternetException;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.paginator.IPaginator;
import com.ralvidor.babyinside.data.repository.paginator.params.PostsParams;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryPosts;
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost;
import com.ralvidor.babyinside.mvp.view.PostsView;
import com.ralvidor.babyinside.ui.navigation.navigators.PostNavigator;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Presenter for another user's profile screen: loads the user's name and a paged list of that
 * user's posts, and handles post actions.
 */
@InjectViewState
public class PresenterUserProfile extends MvpPresenter<PostsView> {

    protected final CompositeDisposable compositeDisposable;
    /**
     * Stays -1 until onViewCreated supplies the profile's user id.
     */
    protected int currentUserId = -1;

    private final IRepositoryPosts repositoryPosts;
    private final RepositoryUserPost repositoryUserPost;
    private final RepositoryPreferences repositoryPreferences;
    private final PostNavigator postNavigator;

    private final IPaginator<PostListItem> userPostsPaginator;

    public PresenterUserProfile(
        final IPaginator<PostListItem> userPostPaginator,
        final IRepositoryPosts repositoryPosts,
        final RepositoryUserPost repositoryUserPost,
        final RepositoryPreferences repositoryPreferences,
        final PostNavigator postNavigator
    ) {
        this.userPostsPaginator = userPostPaginator;
        this.repositoryPosts = repositoryPosts;
        this.repositoryPreferences = repositoryPreferences;
        this.repositoryUserPost = repositoryUserPost;
        this.postNavigator = postNavigator;

        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Clearing the disposables stops pending requests from calling back into the view state after
     * the presenter is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    /**
     * The name and the first page of posts load in parallel and independently, so a failed name
     * lookup only prints a trace and never blocks the feed.
     */
    public void onViewCreated(int userId) {
        currentUserId = userId;
        // The paginator must be initialised before loadInitial runs, which is why init sits in
        // doOnSuccess ahead of the flatMap.
        compositeDisposable.addAll(
            repositoryUserPost.getUser(userId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((User user) -> getViewState().updateUserName(user.getFullName()), Throwable::printStackTrace),
            getUserFeed(userId)
                .doOnSuccess(b -> userPostsPaginator.init(new PostsParams(userId, b, null)))
                .flatMap(b -> userPostsPaginator.loadInitial())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getViewState()::setPosts, this::handlePostLoadingError)
        );
    }

    public void onBackPressed() {
        postNavigator.exit();
    }

    /**
     * The image viewer takes a list, so the single avatar URL is wrapped in a one-element list.
     */
    public void onOpenUserAvatar(String url) {
        postNavigator.navigateToPostImages(new ArrayList<String>(1) {{
            add(url);
        }});
    }

    /**
     * The post is fetched first, and navigation happens only if that fetch succeeds; on failure
     * the trace is printed and nothing opens.
     */
    public void onPostEditClick(int postId) {
        runActionIfUserAuth(() -> {
            compositeDisposable.add(
                repositoryPosts.getPost(postId)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        item -> postNavigator.navigateToEditPost(postId),
                        Throwable::printStackTrace
                    )
            );
        });
    }

    /**
     * The progress indicator is hidden on both completion and error, so it never stays visible
     * after the request ends.
     */
    public void onPostFavoritesClick(int postId, boolean addToFavorites) {
        runActionIfUserAuth(() -> {
            getViewState().setProgressVisible(true);
            // The flag picks add or remove; the view gets the same flag back only after the
            // request succeeds.
            Completable c;
            if (addToFavorites) {
                c = repositoryPosts.addPostToFavorites(postId);
            } else {
                c = repositoryPosts.removePostFromFavorites(postId);
            }

            compositeDisposable.add(
                c.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> getViewState().setProgressVisible(false))
                    .doOnError((e) -> getViewState().setProgressVisible(false))
                    .subscribe(
                        () -> getViewState().updatePostFavoritesStatus(postId, addToFavorites),
                        Throwable::printStackTrace
                    )
            );
        });
    }

    public void onPostOpenClick(int postId, boolean isFeed) {
        postNavigator.navigateToPost(postId, isFeed);
    }

    /**
     * Unlike edit and favorites, deletion does not check for a saved JWT first.
     */
    public void onPostDeleteClick(int postId) {
        getViewState().setProgressVisible(true);
        compositeDisposable.add(
            repositoryPosts.deletePost(postId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> getViewState().setProgressVisible(false))
                .doOnError((e) -> getViewState().setProgressVisible(false))
                .subscribe(
                    () -> getViewState().deletePost(postId),
                    Throwable::printStackTrace
                )
        );
    }

    /**
     * The view shows the confirmation only after the complaint request completes.
     */
    public void onCreateComplain(int postId, String content) {
        getViewState().setProgressVisible(true);
        compositeDisposable.add(
            repositoryPosts.createComplain(postId, content)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> getViewState().setProgressVisible(false))
                .doOnError((e) -> getViewState().setProgressVisible(false))
                .subscribe(
                    getViewState()::showComplainSendMessage,
                    Throwable::printStackTrace
                )
        );
    }

    /**
     * New items are appended with addPosts, while onViewCreated replaces the list with setPosts.
     */
    public void onLoadMorePosts() {
        compositeDisposable.add(
            userPostsPaginator.loadNextPage()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getViewState()::addPosts, this::handlePostLoadingError)
        );
    }

    /**
     * Loading always stops first; other error types only stop loading and show no error panel.
     */
    protected void handlePostLoadingError(Throwable throwable) {
        getViewState().stopPostsLoading();
        if (throwable instanceof NotInternetException) {
            getViewState().setErrorVisibility(
                true,
                true,
                R.string.calendar_posts_error_internet_title,
                R.string.calendar_posts_error_internet_description
            );
        } else if (throwable instanceof BadRequestException) {
            getViewState().setErrorVisibility(
                true,
                false,
                R.string.calendar_posts_error_empty_title,
                R.string.calendar_posts_error_empty_description
            );
        }
    }

    /**
     * A missing or empty JWT is treated as signed out, and the action is handed to the auth dialog
     * instead of running.
     */
    private void runActionIfUserAuth(final Runnable completeRunnable) {
        if (TextUtils.isEmpty(repositoryPreferences.getJwt())) {
            getViewState().showAuthDialog(completeRunnable);
        } else {
            completeRunnable.run();
        }
    }

    /**
     * True when nobody is saved locally or the saved profile has another id, so for id 5 with
     * saved id 5 the result is false. This flag goes into PostsParams.
     */
    private Single<Boolean> getUserFeed(int userId) {
        // fromCallable defers the preferences read until subscription, so it runs on the
        // computation scheduler.
        return Single.fromCallable(() -> {
            final User user = repositoryPreferences.getUserProfile();
            return user == null || user.getId() != userId;
        });
    }

}
