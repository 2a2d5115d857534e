package com.ralvidor.babyinside.mvp.presenter;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.posts.PostRemoteNotificationType;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryNotifications;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.navigation.model.PostOpenMode;
import com.ralvidor.babyinside.ui.navigation.navigators.PostNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ru.terrakok.cicerone.Navigator;

/**
 * Screen-level coordinator for the post section: owns the navigator binding, the first-screen
 * routing and push notification handling.
 */
public class PresenterPostScope {

    private final PostNavigator postNavigator;

    private final IRepositoryComments repositoryComments;

    private final IRepositoryNotifications repositoryNotifications;

    private final RepositoryPreferences repositoryPreferences;

    private final TrackerHelper trackerHelper;

    /**
     * Subscriptions added here are never cleared in this class, so they live as long as the
     * instance.
     */
    protected CompositeDisposable compositeDisposable;

    public PresenterPostScope(PostNavigator postNavigator,
                              IRepositoryComments repositoryComments,
                              IRepositoryNotifications repositoryNotifications,
                              RepositoryPreferences repositoryPreferences, TrackerHelper trackerHelper) {
        this.postNavigator = postNavigator;
        this.repositoryComments = repositoryComments;
        this.repositoryNotifications = repositoryNotifications;
        this.repositoryPreferences = repositoryPreferences;
        this.trackerHelper = trackerHelper;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Binds the navigator on resume and unbinds on pause, so navigation commands issued while
     * paused are not applied to a detached screen.
     */
    public void onResumeFragments(Navigator navigator) {
        postNavigator.setNavigator(navigator);
    }

    public void onPause() {
        postNavigator.removeNavigator();
    }

    /**
     * Returns false when the required id or comment is missing, with -1 meaning an absent post or
     * author id; the caller can then treat the launch as invalid.
     */
    public boolean onOpenFirstScreen(PostOpenMode openMode, int postId, boolean isFeed, int authorId, PostComment comment) {
        switch (openMode) {
            case View: {
                if(postId == -1) return false;

                postNavigator.navigateToPost(postId, isFeed);
                break;
            }
            case Create: {
                postNavigator.navigateToCreatePost();
                break;
            }
            case Edit: {
                if(postId == -1) return false;

                postNavigator.navigateToEditPost(postId);
                break;
            }
            case User : {
                if (authorId == -1) return false;

                postNavigator.goToUserProfile(authorId);
                break;
            }
            // postId is passed through unchecked here; only the comment must be present.
            case CommentReplies: {
                if(comment == null) return false;

                postNavigator.navigateToCommentReplies(postId, comment);
                break;
            }
        }

        // Modes not listed in the switch fall through to true without navigating.
        return true;
    }

    public void onHandleNotification(PostRemoteNotificationType type, int postId, int commentId, int notificationId) {
        // Tracking and the read request run before routing, so they happen even for notification
        // types the switch ignores.
        trackerHelper.trackEvent(R.string.posts, R.string.post_push_notification_open);

        readNotification(notificationId);

        switch (type) {
            case CommentCreated: {
                postNavigator.navigateToPost(postId, true);

                break;
            }
            case CommentAnswer: {
                // The fetched comment's getCommentId() is looked up again, and the second result
                // is what the replies screen opens with.
                compositeDisposable.add(repositoryComments.getComment(commentId)
                        .flatMap(comment -> repositoryComments.getComment(comment.getCommentId()))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(comment -> postNavigator.navigateToCommentReplies(postId, comment)
                                , Throwable::printStackTrace));
                break;
            }
            case PostModerationBlocked: {
                postNavigator.navigateToPost(postId, false);
                break;
            }
        }
    }

    /**
     * The local unread counter is decremented only after the server confirms the read; on failure
     * it stays unchanged.
     */
    private void readNotification(int notificationId) {
        compositeDisposable.add(repositoryNotifications.readNotification(notificationId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    int unreadCount = repositoryPreferences.getUnreadPostNotificationsCount();
                    // No floor at zero, so a count of 0 becomes -1 if a read succeeds.
                    unreadCount--;

                    repositoryPreferences.setUnreadPostNotificationsCount(unreadCount);
                }, Throwable::printStackTrace));
    }

}
