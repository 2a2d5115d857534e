/*
 * Lists what a comment-replies screen can be told to do: show progress, errors and footer, update
 * favorites, add comments and remove one by id. The one-execution strategy covers every method.
 */
package com.ralvidor.babyinside.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.ralvidor.babyinside.data.model.posts.PostComment;

import java.util.List;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface CommentRepliesView extends MvpView {
    void setProgressVisible(boolean value);

    void showCommentsLoadError();

    void updatePostInfoFavoritesStatus(boolean status);

    void addComments(List<PostComment> comments);

    void updatePostFooterVisibility(boolean value);

    void showComplainSendMessage();

    void deleteItem(int commentId);
}
