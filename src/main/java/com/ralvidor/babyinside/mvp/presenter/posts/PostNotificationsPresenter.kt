package com.ralvidor.babyinside.mvp.presenter.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.exception.RemoteLoadAlreadyStartException;
import com.ralvidor.babyinside.data.model.posts.PostNotification;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.data.repository.paginator.IPaginator;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryNotifications;
import com.ralvidor.babyinside.mvp.view.PostNotificationsView;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the post notifications screen. Every subscription goes into one composite so that
 * onDestroy can drop them together.
 */
public class PresenterNotifications extends MvpPresenter<PostNotificationsView> {

    private final IRepositoryNotifications repositoryNotifications;
    private final IRepositoryComments repositoryComments;
    private final IPaginator<PostNotification> notificationPaginator;
    private final CalendarNavigator calendarNavigator;
    private final TrackerHelper trackerHelper;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PresenterNotifications(IRepositoryNotifications repositoryNotifications,
                                  IRepositoryComments repositoryComments,
                                  IPaginator<PostNotification> notificationPaginator,
                                  CalendarNavigator calendarNavigator,
                                  TrackerHelper trackerHelper) {
        this.repositoryNotifications = repositoryNotifications;
        this.repositoryComments = repositoryComments;
        this.notificationPaginator = notificationPaginator;
        this.calendarNavigator = calendarNavigator;
        this.trackerHelper = trackerHelper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The paginator is destroyed before the subscriptions are cleared, so its own state is
        // released even if a load is still running.
        notificationPaginator.destroy();
        compositeDisposable.clear();
    }

    public void onLoadNotifications() {
        loadNotifications();
    }

    public void onLoadRange(int offset, int limit) {
        // Loads a window of notifications for the given offset and limit; errors are only printed
        // and the view is not told about them.
        compositeDisposable.add(notificationPaginator.loadRange(offset, limit)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::cancelLoading)
                .subscribe(
                        getViewState()::addNotifications,
                        Throwable::printStackTrace
                ));
    }

    public void onCreatePostClick() {
        calendarNavigator.showPostCreate();
    }

    public void onOpenUserProfile(User user) {
        calendarNavigator.showPostUser(user.getId());
    }

    public void onOpenComments(final int notificationId, int postId) {
        // The post opens only after the read call completes; if the call fails, nothing is marked
        // read and no navigation happens.
        compositeDisposable.add(repositoryNotifications.readNotification(notificationId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> getViewState().updateNotificationRead(notificationId))
                .subscribe(
                        () -> calendarNavigator.showPostView(postId, true),
                        Throwable::printStackTrace
                ));
    }

    public void onOpenCommentReplies(final int notificationId, int postId, int commentId) {
        // The notification points at a reply, so the reply is fetched first and then the comment
        // it belongs to, and that parent comment opens the replies screen.
        compositeDisposable.add(repositoryComments.getComment(commentId)
                .flatMap(postComment ->
                        repositoryComments.getComment(postComment.getCommentId()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(c -> getViewState().updateNotificationRead(notificationId))
                .subscribe(
                        postComment -> calendarNavigator.showPostCommentReplies(postId, postComment),
                        Throwable::printStackTrace
                ));
    }

    public void onLoadMore() {
        compositeDisposable.add(notificationPaginator.loadNextPage()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::cancelLoading)
                .subscribe(
                        getViewState()::addNotifications,
                        error -> {
                            // A second page request made while one is already running is not a
                            // real failure, so it shows no error.
                            if (!(error instanceof RemoteLoadAlreadyStartException)) {
                                getViewState().showLoadNotificationsError();
                            }
                        }));
    }

    public void onClickReadAll() {
        trackerHelper.trackEvent(R.string.posts, R.string.post_notification_read_all);
        // The paginator is reset before everything is marked read, so the reload in
        // loadNotifications starts from the first page.
        notificationPaginator.destroy();
        // The list is reloaded only after the server accepts the read-all call; if the call fails,
        // the old list stays as it was.
        compositeDisposable.add(repositoryNotifications.readAllNotifications()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::loadNotifications,
                        Throwable::printStackTrace
                ));
    }

    /**
     * Loads the first page of notifications. An empty first page is shown as an error, the same as
     * a failed request, so the view never shows an empty list.
     */
    private void loadNotifications() {
        compositeDisposable.add(notificationPaginator.loadInitial()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::cancelLoading)
                .subscribe(postNotifications -> {
                            if (!postNotifications.isEmpty()) {
                                getViewState().hideLoadNotificationsError();
                                getViewState().setNotifications(postNotifications);
                            } else {
                                getViewState().showLoadNotificationsError();
                            }
                        },
                        e -> getViewState().showLoadNotificationsError()));
    }

    private void cancelLoading() {
        getViewState().cancelLoading();
    }
}
