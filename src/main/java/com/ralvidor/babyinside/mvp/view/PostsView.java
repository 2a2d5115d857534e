/*
 * Declares the posts screen's view contract. The Moxy annotations here pick, per method, whether a
 * call runs once or is kept as state for views that attach later.
 */
package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.data.model.posts.PostListItem;
import com.ralvidor.babyinside.presentation.adapters.FilterItem;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * One-shot becomes the default for every method here that has no annotation of its own;
 * AddToEndSingle overrides it on the state-like updates.
 */
@OneExecution
public interface PostsView extends BasePostView<PostListItem> {

    void setErrorVisibility(boolean visible, boolean isInternet, int title, int description);

    void refreshDone();

    void refreshCurrentPage();

    @AddToEndSingle
    void updateUnreadNotificationsCount(int unreadNotifications);

    void showComplainSendMessage();

    @AddToEndSingle
    void updateTitle(int titleRes);

    @OneExecution
    void updateProgressVisibility(boolean visible);

    @AddToEndSingle
    void updateFilters(List<FilterItem> filters);
}
