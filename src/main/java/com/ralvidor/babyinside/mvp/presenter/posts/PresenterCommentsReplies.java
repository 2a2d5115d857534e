/*
 * Shows the replies under one parent comment and routes actions taken on them. onCreateView must
 * run first: it stores the post id and the parent, sets the paginator up with both, and loads the
 * first page. onLoadMore and onLoadRange append further pages through the same addComments
 * callback. The other handlers either navigate or call a repository and update the view when the
 * call completes. All subscriptions go into one CompositeDisposable, which destroyView clears
 * together with destroying the paginator.
 */
package com.ralvidor.babyinside.mvp.presenter.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.paginator.IPaginator;
import com.ralvidor.babyinside.data.repository.paginator.params.CommentsParams;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryPosts;
import com.ralvidor.babyinside.mvp.view.CommentRepliesView;
import com.ralvidor.babyinside.ui.navigation.navigators.PostNavigator;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class PresenterCommentsReplies extends MvpPresenter<CommentRepliesView> {

    private final IPaginator<PostComment> commentsPaginator;

    private final IRepositoryPosts repositoryPosts;

    private final IRepositoryComments repositoryComments;

    private final RepositoryPreferences repositoryPreferences;

    private final PostNavigator postNavigator;

    private final CompositeDisposable compositeDisposable;

    /**
     * postId and parent are set only by onCreateView; onOpenCreateReply reads parent.getId(), so
     * calling it first throws a NullPointerException.
     */
    private int postId;

    private PostComment parent;

    /**
     * Extra items requested on a range load: offset 20 with 10 items asks the paginator for 15
     * items starting at 20.
     */
    private static final int MIN_DIFF_COUNT = 5;

    public PresenterCommentsReplies(IPaginator<PostComment> commentsPaginator,
                                    IRepositoryPosts repositoryPosts,
                                    IRepositoryComments repositoryComments,
                                    RepositoryPreferences repositoryPreferences, PostNavigator postNavigator) {
        this.commentsPaginator = commentsPaginator;
        this.repositoryPosts = repositoryPosts;
        this.repositoryComments = repositoryComments;
        this.repositoryPreferences = repositoryPreferences;
        this.postNavigator = postNavigator;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void destroyView(CommentRepliesView view) {
        super.destroyView(view);

        // onCreateView calls init on the paginator again, so a recreated view starts with fresh
        // paging. clear(), unlike dispose(), leaves the container able to take new subscriptions.
        commentsPaginator.destroy();
        compositeDisposable.clear();
    }

    public void onCreateView(int postId, PostComment comment) {
        this.postId = postId;
        this.parent = comment;

        commentsPaginator.init(new CommentsParams(postId, comment));

        // With two subscribeOn calls, the one nearest the source decides the thread, so the first
        // page loads on the computation scheduler; a failure shows the load error and adds
        // nothing.
        compositeDisposable.add(commentsPaginator.loadInitial()
                .subscribeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getViewState()::addComments, e -> getViewState().showCommentsLoadError()));
    }

    public void onLoadMore() {
        compositeDisposable.add(commentsPaginator.loadNextPage()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getViewState()::addComments, e -> getViewState().showCommentsLoadError()));
    }

    public void onLoadRange(int offset, int itemsCount) {
        // Each range result is handed to addComments just like a next page.
        compositeDisposable.add(commentsPaginator.loadRange(offset, itemsCount + MIN_DIFF_COUNT)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getViewState()::addComments, e -> getViewState().showCommentsLoadError()));
    }

    public void onBackPressed() {
        postNavigator.exit();
    }

    public void onOpenCreateReply(User user) {
        postNavigator.navigateToCreateReply(postId, parent.getId(), user);
    }

    public void onOpenPostImages(ArrayList<String> images) {
        postNavigator.navigateToPostImages(images);
    }

    public void onOpenUserProfile(int userId) {
        postNavigator.goToUserProfile(userId);
    }

    /**
     * Acts on the postId argument, not the stored field. The view gets the requested state only
     * after the repository call completes; a failure is only printed.
     */
    public void onChangeFavoritesStatus(int postId, boolean favored) {
        Completable completable;

        if (favored) {
            completable = repositoryPosts.addPostToFavorites(postId);
        } else {
            completable = repositoryPosts.removePostFromFavorites(postId);
        }

        compositeDisposable.add(completable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getViewState().updatePostInfoFavoritesStatus(favored),
                        Throwable::printStackTrace));
    }

    public void onEditComment(PostComment comment) {
        postNavigator.navigateToEditReply(comment);
    }

    /**
     * The row leaves the list only after the server delete completes; a failure leaves it in
     * place.
     */
    public void onDeleteComment(int commentId) {
        compositeDisposable.add(repositoryComments.deleteComment(commentId).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getViewState().deleteItem(commentId),
                        Throwable::printStackTrace));
    }

    /**
     * Progress is hidden by doOnComplete or doOnError, which both run before the subscriber's
     * callbacks, so the spinner is gone before the sent message appears.
     */
    public void onCreateComplain(int postId, String message) {
        getViewState().setProgressVisible(true);

        compositeDisposable.add(repositoryPosts.createComplain(postId, message)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> getViewState().setProgressVisible(false))
                .doOnError(e -> getViewState().setProgressVisible(false))
                .subscribe(getViewState()::showComplainSendMessage, Throwable::printStackTrace));
    }

    /**
     * Reads the purchase flag from preferences each time it is asked.
     */
    public boolean isBreathTrainingAvailable() {
        return repositoryPreferences.getBreathTrainingPurchased();
    }
}
