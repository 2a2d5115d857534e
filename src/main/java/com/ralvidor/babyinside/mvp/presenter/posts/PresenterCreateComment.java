/*
 * Sends a new comment, or a reply to a comment, for a post. Either call shows progress until the
 * request ends. On success it logs a success event and returns to the previous screen; on failure
 * it logs an error event with the exception message and leaves the screen open. Subscriptions
 * share one CompositeDisposable, which destroyView clears.
 */
package com.ralvidor.babyinside.mvp.presenter.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.data.repository.posts.IRepositoryComments;
import com.ralvidor.babyinside.mvp.view.CreateCommentView;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PresenterCreateComment extends MvpPresenter<CreateCommentView> {

    private final IRepositoryComments repositoryComments;

    private final TrackerHelper trackerHelper;

    private final CompositeDisposable compositeDisposable;

    public PresenterCreateComment(IRepositoryComments repositoryComments,
                                  TrackerHelper trackerHelper) {
        compositeDisposable = new CompositeDisposable();

        this.repositoryComments = repositoryComments;
        this.trackerHelper = trackerHelper;
    }

    @Override
    public void destroyView(CreateCommentView view) {
        super.destroyView(view);

        // Clearing disposes pending requests, so their callbacks do not reach a destroyed view;
        // the container can still take later calls.
        compositeDisposable.clear();
    }

    public void onCreateCommentClick(int postId, String comment) {
        // Null or empty text is ignored without any message. Text made only of spaces passes,
        // because isEmpty does not trim.
        if (comment != null && !comment.isEmpty()) {
            getViewState().setIsProgressVisible(true);

            // doFinally hides progress after success, after an error or on disposal.
            compositeDisposable.add(repositoryComments.createComment(postId, comment)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> getViewState().setIsProgressVisible(false))
                    .subscribe(comment1 -> {
                        trackerHelper.trackEvent(R.string.posts, R.string.post_comment_create_success);
                        getViewState().backToPrevScreen();
                    }, e -> trackerHelper.trackEvent(R.string.posts, R.string.post_comment_create_error, new HashMap<String, String>() {{
                        put("Error", e.getMessage());
                    }})));
        }
    }

    public void onCreateReplyClick(int postId, int commentId, String reply, User user) {
        if (reply != null && !reply.isEmpty()) {
            getViewState().setIsProgressVisible(true);

            // Sends the post id, the id of the comment being replied to, the text and the given
            // user together in one request.
            compositeDisposable.add(repositoryComments.createReply(postId, commentId, reply, user)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> getViewState().setIsProgressVisible(false))
                    .subscribe(comment -> {
                                trackerHelper.trackEvent(R.string.posts, R.string.post_reply_create_success);
                                getViewState().backToPrevScreen();
                            },
                            error -> trackerHelper.trackEvent(R.string.posts, R.string.post_reply_create_error, new HashMap<String, String>() {{
                                put("Error", error.getMessage());
                            }})));
        }
    }

}
