/*
 * Records every call the presenter makes on the posts screen as a Moxy view command, so the screen
 * can be brought up to date after it detaches and reattaches. Each method builds a command object
 * that holds its arguments and hands it to the inherited command queue. It then forwards the call
 * straight to every attached view and tells the queue the call was applied. Commands using
 * OneExecutionStateStrategy run once and are then dropped, while AddToEndSingleStrategy commands
 * stay queued as the latest value for replay.
 */
package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.data.model.posts.PostListItem;
import com.ralvidor.babyinside.presentation.adapters.FilterItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The viewCommands queue and the views set come from MvpViewState and are shared by every method
 * below. Each override runs the same four steps in the same order: build the command, call
 * beforeApply, return if no view is attached, and otherwise deliver to the views and call
 * afterApply.
 */
public class PostsView$$State extends MvpViewState<PostsView> implements PostsView {

    @Override
    public void setErrorVisibility(boolean visible, boolean isInternet, int title, int description) {
        SetErrorVisibilityCommand command =
                new SetErrorVisibilityCommand(visible, isInternet, title, description);
        // The strategy runs before the early return so the command is recorded even when no screen
        // is attached. If it ran after the check, calls made while detached would be lost.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches and the queue replays it to that view.
        if (hasNotView()) return;

        // Views that are already attached get the call directly rather than through the queue.
        for (PostsView view : views) {
            view.setErrorVisibility(visible, isInternet, title, description);
        }

        // Lets the strategy tidy the queue once the views have received the call. For the one-shot
        // strategy this removes the command, so a later reattach does not show the error again.
        viewCommands.afterApply(command);
    }

    /**
     * The four arguments are held in final fields so that a replay passes exactly the values of
     * the original call.
     */
    public class SetErrorVisibilityCommand extends ViewCommand<PostsView> {
        public final boolean visible;
        public final boolean isInternet;
        public final int title;
        public final int description;

        SetErrorVisibilityCommand(boolean visible, boolean isInternet, int title, int description) {
            // The tag names the method, and the strategy class decides what the queue does with
            // this command before and after it is applied.
            super("setErrorVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
            this.isInternet = isInternet;
            this.title = title;
            this.description = description;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.setErrorVisibility(visible, isInternet, title, description);
        }
    }

    /**
     * Follows the same one-shot flow: a call made while detached reaches the next view to attach
     * exactly once.
     */
    @Override
    public void refreshDone() {
        RefreshDoneCommand command = new RefreshDoneCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.refreshDone();
        }

        viewCommands.afterApply(command);
    }

    public class RefreshDoneCommand extends ViewCommand<PostsView> {
        RefreshDoneCommand() {
            super("refreshDone", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.refreshDone();
        }
    }

    /**
     * One-shot as well, so a view attached after delivery does not get asked to refresh again.
     */
    @Override
    public void refreshCurrentPage() {
        RefreshCurrentPageCommand command = new RefreshCurrentPageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.refreshCurrentPage();
        }

        viewCommands.afterApply(command);
    }

    public class RefreshCurrentPageCommand extends ViewCommand<PostsView> {
        RefreshCurrentPageCommand() {
            super("refreshCurrentPage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.refreshCurrentPage();
        }
    }

    /**
     * Unlike the one-shot methods, this is kept in the queue as screen state. If the count is set
     * to 3 and then to 5 while no view is attached, only 5 is replayed, and every later reattach
     * sees 5 again.
     */
    @Override
    public void updateUnreadNotificationsCount(int unreadNotifications) {
        UpdateUnreadNotificationsCountCommand command =
                new UpdateUnreadNotificationsCountCommand(unreadNotifications);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.updateUnreadNotificationsCount(unreadNotifications);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateUnreadNotificationsCountCommand extends ViewCommand<PostsView> {
        public final int count;

        UpdateUnreadNotificationsCountCommand(int count) {
            // AddToEndSingleStrategy removes the earlier queued command of this kind before
            // appending this one, so the queue holds only the newest count.
            super("updateUnreadNotificationsCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.updateUnreadNotificationsCount(count);
        }
    }

    /**
     * One-shot, so the confirmation is shown once and is not repeated when the screen is
     * recreated.
     */
    @Override
    public void showComplainSendMessage() {
        ShowComplainSendMessageCommand command = new ShowComplainSendMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.showComplainSendMessage();
        }

        viewCommands.afterApply(command);
    }

    public class ShowComplainSendMessageCommand extends ViewCommand<PostsView> {
        ShowComplainSendMessageCommand() {
            super("showComplainSendMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.showComplainSendMessage();
        }
    }

    /**
     * Kept as state like the notification count, so a recreated screen gets the last title
     * resource without the presenter calling again.
     */
    @Override
    public void updateTitle(int titleRes) {
        UpdateTitleCommand command = new UpdateTitleCommand(titleRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.updateTitle(titleRes);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateTitleCommand extends ViewCommand<PostsView> {
        public final int titleRes;

        UpdateTitleCommand(int titleRes) {
            super("updateTitle", AddToEndSingleStrategy.class);
            this.titleRes = titleRes;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.updateTitle(titleRes);
        }
    }

    /**
     * Uses the one-shot strategy, so once delivered, the last visibility value is not replayed to
     * a view that attaches later.
     */
    @Override
    public void updateProgressVisibility(boolean visible) {
        UpdateProgressVisibilityCommand command = new UpdateProgressVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.updateProgressVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateProgressVisibilityCommand extends ViewCommand<PostsView> {
        public final boolean visible;

        UpdateProgressVisibilityCommand(boolean visible) {
            super("updateProgressVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.updateProgressVisibility(visible);
        }
    }

    /**
     * Kept as state: the newest filter list replaces any earlier queued one and is replayed on
     * every reattach.
     */
    @Override
    public void updateFilters(List<FilterItem> filters) {
        UpdateFiltersCommand command = new UpdateFiltersCommand(filters);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.updateFilters(filters);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateFiltersCommand extends ViewCommand<PostsView> {
        public final List<FilterItem> filters;

        UpdateFiltersCommand(List<FilterItem> filters) {
            super("updateFilters", AddToEndSingleStrategy.class);
            // Stores the caller's list reference as given, and replay passes that same list object
            // to the views.
            this.filters = filters;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.updateFilters(filters);
        }
    }

    /**
     * The item list is state too, so a reattached view is filled from the last list passed here.
     */
    @Override
    public void setItems(List<? extends PostListItem> items) {
        SetItemsCommand command = new SetItemsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.setItems(items);
        }

        viewCommands.afterApply(command);
    }

    public class SetItemsCommand extends ViewCommand<PostsView> {
        public final List<? extends PostListItem> items;

        SetItemsCommand(List<? extends PostListItem> items) {
            super("setItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.setItems(items);
        }
    }

    /**
     * One-shot. Replay follows queue order, so a deletion made while detached is applied to
     * whatever list the commands queued before it left in the view.
     */
    @Override
    public void deleteItem(int position) {
        DeleteItemCommand command = new DeleteItemCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.deleteItem(position);
        }

        viewCommands.afterApply(command);
    }

    public class DeleteItemCommand extends ViewCommand<PostsView> {
        public final int position;

        DeleteItemCommand(int position) {
            super("deleteItem", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.deleteItem(position);
        }
    }

    /**
     * One-shot, so a cancel made while detached is delivered once on the next attach and then
     * dropped.
     */
    @Override
    public void cancelContentLoading() {
        CancelContentLoadingCommand command = new CancelContentLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.cancelContentLoading();
        }

        viewCommands.afterApply(command);
    }

    public class CancelContentLoadingCommand extends ViewCommand<PostsView> {
        CancelContentLoadingCommand() {
            super("cancelContentLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.cancelContentLoading();
        }
    }

    /**
     * Carries the row position together with the new flag, for example position 4 with true. It is
     * one-shot, so the queue forgets it once it has been delivered.
     */
    @Override
    public void updatePostFavoritesStatus(int position, boolean isFavorite) {
        UpdatePostFavoritesStatusCommand command = new UpdatePostFavoritesStatusCommand(position, isFavorite);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.updatePostFavoritesStatus(position, isFavorite);
        }

        viewCommands.afterApply(command);
    }

    public class UpdatePostFavoritesStatusCommand extends ViewCommand<PostsView> {
        public final int position;
        public final boolean isFavorite;

        UpdatePostFavoritesStatusCommand(int position, boolean isFavorite) {
            super("updatePostFavoritesStatus", OneExecutionStateStrategy.class);
            this.position = position;
            this.isFavorite = isFavorite;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.updatePostFavoritesStatus(position, isFavorite);
        }
    }

    /**
     * Same shape and one-shot handling as the favorites update, but with the liked flag.
     */
    @Override
    public void updatePostLikedStatus(int position, boolean isLiked) {
        UpdatePostLikedStatusCommand command = new UpdatePostLikedStatusCommand(position, isLiked);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.updatePostLikedStatus(position, isLiked);
        }

        viewCommands.afterApply(command);
    }

    public class UpdatePostLikedStatusCommand extends ViewCommand<PostsView> {
        public final int position;
        public final boolean isLiked;

        UpdatePostLikedStatusCommand(int position, boolean isLiked) {
            super("updatePostLikedStatus", OneExecutionStateStrategy.class);
            this.position = position;
            this.isLiked = isLiked;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.updatePostLikedStatus(position, isLiked);
        }
    }

    /**
     * Same position-and-flag pair as the post like update, routed to the comment-like method on
     * the view.
     */
    @Override
    public void updatePostCommentLikeStatus(int position, boolean isLiked) {
        UpdatePostCommentLikeStatusCommand command = new UpdatePostCommentLikeStatusCommand(position, isLiked);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.updatePostCommentLikeStatus(position, isLiked);
        }

        viewCommands.afterApply(command);
    }

    public class UpdatePostCommentLikeStatusCommand extends ViewCommand<PostsView> {
        public final int position;
        public final boolean isLiked;

        UpdatePostCommentLikeStatusCommand(int position, boolean isLiked) {
            super("updatePostCommentLikeStatus", OneExecutionStateStrategy.class);
            this.position = position;
            this.isLiked = isLiked;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.updatePostCommentLikeStatus(position, isLiked);
        }
    }

    /**
     * One-shot visibility change, handled like updateProgressVisibility.
     */
    @Override
    public void updateFooterVisibility(boolean visible) {
        UpdateFooterVisibilityCommand command = new UpdateFooterVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.updateFooterVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateFooterVisibilityCommand extends ViewCommand<PostsView> {
        public final boolean visible;

        UpdateFooterVisibilityCommand(boolean visible) {
            super("updateFooterVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.updateFooterVisibility(visible);
        }
    }

    /**
     * One-shot, so a recreated view does not get the last progress value replayed.
     */
    @Override
    public void updateProgress(boolean visible) {
        UpdateProgressCommand command = new UpdateProgressCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.updateProgress(visible);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateProgressCommand extends ViewCommand<PostsView> {
        public final boolean visible;

        UpdateProgressCommand(boolean visible) {
            super("updateProgress", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.updateProgress(visible);
        }
    }

    /**
     * This is the text overload of showToast; the message string is stored as given.
     */
    @Override
    public void showToast(String message) {
        ShowToastCommand command = new ShowToastCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowToastCommand extends ViewCommand<PostsView> {
        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.showToast(message);
        }
    }

    /**
     * This is the resource-id overload. Its own command class, ShowToast1Command, keeps the int
     * argument apart from the String one, even though both commands carry the tag "showToast".
     */
    @Override
    public void showToast(int messageRes) {
        ShowToast1Command command = new ShowToast1Command(messageRes);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.showToast(messageRes);
        }

        viewCommands.afterApply(command);
    }

    public class ShowToast1Command extends ViewCommand<PostsView> {
        public final int messageRes;

        ShowToast1Command(int messageRes) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.showToast(messageRes);
        }
    }

    /**
     * One-shot, so the keyboard is hidden once and the call is not repeated on reattach.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PostsView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    public class HideKeyboardCommand extends ViewCommand<PostsView> {
        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PostsView mvpView) {
            mvpView.hideKeyboard();
        }
    }
}
