package com.ralvidor.babyinside.mvp.presenter.posts;

import android.text.TextUtils;

import com.arellomobile.mvp.MvpPresenter;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.posts.PostContent;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.paginator.IPaginator;
import com.ralvidor.babyinside.data.repository.paginator.params.PostParams;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryPosts;
import com.ralvidor.babyinside.mvp.view.PostView;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.navigation.navigators.PostNavigator;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Presenter for a single post screen, showing the post body and its paged comments, with actions
 * that need login wrapped in an auth check.
 */
public class PresenterPost extends MvpPresenter<PostView> {
    /**
     * Extra items added to every range request; for example, loadRange(20, 10) asks the paginator
     * for 15 items starting at 20.
     */
    private static final int MIN_DIFF_COUNT = 5;

    private final IPaginator<PostContent> postPaginator;
    private final IRepositoryPosts repositoryPosts;
    private final IRepositoryComments repositoryComments;
    private final RepositoryPreferences repositoryPreferences;
    private final PostNavigator postNavigator;
    private final TrackerHelper trackerHelper;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private int postId;
    private boolean isFeed;

    public PresenterPost(IPaginator<PostContent> postPaginator,
                         IRepositoryPosts repositoryPosts,
                         IRepositoryComments repositoryComments,
                         RepositoryPreferences repositoryPreferences,
                         PostNavigator postNavigator,
                         TrackerHelper trackerHelper) {
        this.postPaginator = postPaginator;
        this.repositoryPosts = repositoryPosts;
        this.repositoryComments = repositoryComments;
        this.repositoryPreferences = repositoryPreferences;
        this.postNavigator = postNavigator;
        this.trackerHelper = trackerHelper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the remembered post, because navigation lambdas read the postId field when they
        // run, not when they are built.
        postId = -1;
        isFeed = false;
        postPaginator.destroy();
    }

    public void loadPostContent(int postId, boolean isFeed) {
        this.postId = postId;
        this.isFeed = isFeed;

        // The paginator has to be set up with the post params before loadInitial, and this must
        // happen again for each post.
        postPaginator.init(new PostParams(postId, isFeed));
        compositeDisposable.add(postPaginator.loadInitial()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getViewState()::addItems,
                        e -> getViewState().cancelContentLoading()));
    }

    public void loadMore() {
        // The footer spinner is shown before the request and hidden in doFinally, so it goes away
        // on success, error or dispose.
        getViewState().updatePostFooterVisibility(true);

        compositeDisposable.add(postPaginator.loadNextPage()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getViewState().updatePostFooterVisibility(false))
                .subscribe(getViewState()::addItems,
                        e -> getViewState().cancelContentLoading()));
    }

    public void loadRange(int from, int count) {
        compositeDisposable.add(postPaginator.loadRange(from, count + MIN_DIFF_COUNT)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getViewState()::addItems,
                        e -> getViewState().cancelContentLoading()));
    }

    public void openCreateComment() {
        runActionIfUserAuth(() -> postNavigator.navigateToCreateComment(postId));
    }

    public void openShowReplies(PostComment postComment) {
        runActionIfUserAuth(() -> postNavigator.navigateToCommentReplies(postId, postComment));
    }

    public void openCreateReply(int commentId) {
        runActionIfUserAuth(() -> postNavigator.navigateToCreateReply(postId, commentId, null));
    }

    public void openPostImages(ArrayList<String> imageUrls) {
        postNavigator.navigateToPostImages(imageUrls);
    }

    public void openUserProfile(int userId) {
        postNavigator.goToUserProfile(userId);
    }

    public void changeFavoritesStatus(int postId, boolean isFavorite) {
        // The view only shows the new favorite state after the server confirms the change; on
        // failure, the previous state stays.
        runActionIfUserAuth(() -> {
            Completable completable = isFavorite ? repositoryPosts.addPostToFavorites(postId)
                    : repositoryPosts.removePostFromFavorites(postId);
            compositeDisposable.add(completable
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> getViewState().updatePostFavoritesStatus(isFavorite),
                            Throwable::printStackTrace
                    ));
        });
    }

    public void editPost(int postId) {
        runActionIfUserAuth(() -> postNavigator.navigateToEditPost(postId));
    }

    public void deletePost(int postId) {
        // The screen is left only once the delete succeeds. Deleting does not go through the auth
        // check.
        compositeDisposable.add(repositoryPosts.deletePost(postId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::backClick,
                        Throwable::printStackTrace
                ));
    }

    public void editComment(PostComment postComment) {
        runActionIfUserAuth(() -> postNavigator.navigateToEditComment(postComment));
    }

    public void deleteComment(int commentId) {
        compositeDisposable.add(repositoryComments.deleteComment(commentId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        // callback for update items on screen
                        () -> getViewState().deleteItem(commentId),
                        Throwable::printStackTrace
                ));
    }

    public void createComplain(int postId, String text) {
        getViewState().setProgressVisible(true);
        // The progress indicator is hidden on both completion and error, so it never stays on
        // screen.
        compositeDisposable.add(repositoryPosts.createComplain(postId, text)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> getViewState().setProgressVisible(false))
                .doOnError(e -> getViewState().setProgressVisible(false))
                .subscribe(
                        getViewState()::showComplainSendMessage,
                        Throwable::printStackTrace
                ));
    }

    public void backClick() {
        postNavigator.exit();
    }

    public void trackAdsLoad() {
        trackerHelper.trackEvent(R.string.posts, R.string.post_ads_load);
    }

    public boolean isBreathTrainingAvailable() {
        return repositoryPreferences.getBreathTrainingPurchased();
    }

    /**
     * A missing or empty stored JWT means the user is not logged in; the action is then handed to
     * the auth dialog instead of being run at once.
     */
    private void runActionIfUserAuth(Runnable completeRunnable) {
        String token = repositoryPreferences.getJwt();
        if (TextUtils.isEmpty(token)) {
            getViewState().showAuthDialog(completeRunnable);
        } else {
            completeRunnable.run();
        }
    }
}
