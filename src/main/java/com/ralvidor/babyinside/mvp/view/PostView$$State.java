/*
 * Records every PostView call that a presenter makes as a command object, so that views which
 * attach later can still be brought up to date. Each method builds its command and passes it to
 * the viewCommands queue through beforeApply. It then forwards the call to each attached view and
 * finishes with afterApply. When no view is attached, it stops after beforeApply and leaves the
 * command queued, to be replayed later through its apply method. The strategy class of each
 * command decides what the queue keeps. Every command except setItems uses the one-execution
 * strategy.
 */
package com.ralvidor.babyinside.mvp.view;

import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.posts.PostContent;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views and viewCommands fields come from MvpViewState. views can hold several attached
 * PostView instances at once, which is why each method loops over them instead of calling a single
 * view.
 */
public class PostView$$State extends MvpViewState<PostView> implements PostView {

  @Override
  public void updatePostCommentLikeStatus(int commentId, boolean isLiked) {
    UpdatePostCommentLikeStatusCommand command = new UpdatePostCommentLikeStatusCommand(commentId, isLiked);
    // beforeApply has to run before the view check because it is what stores the command, so a
    // call made while no view is attached is not lost.
    viewCommands.beforeApply(command);

    // With no view attached, afterApply is skipped. Under the one-execution strategy the command
    // therefore stays queued and runs once on the next view to attach.
    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.updatePostCommentLikeStatus(commentId, isLiked);
    }

    // afterApply lets the strategy drop the command now that the views have run it. A
    // one-execution command is removed here, so a view that reattaches does not replay a like
    // toggle it has already shown.
    viewCommands.afterApply(command);
  }

  @Override
  public void showComplainSendMessage() {
    ShowComplainSendMessageCommand command = new ShowComplainSendMessageCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.showComplainSendMessage();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showCommentCreatedMessage(boolean isReply) {
    ShowCommentCreatedMessageCommand command = new ShowCommentCreatedMessageCommand(isReply);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.showCommentCreatedMessage(isReply);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showReply(PostComment comment) {
    ShowReplyCommand command = new ShowReplyCommand(comment);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.showReply(comment);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void refreshCurrentPage() {
    RefreshCurrentPageCommand command = new RefreshCurrentPageCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.refreshCurrentPage();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void setItems(List<? extends PostContent> items) {
    // The same list instance is handed to every view and kept inside the command, with no copy
    // made here.
    SetItemsCommand command = new SetItemsCommand(items);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.setItems(items);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void deleteItem(int position) {
    // The position is forwarded to each view as given, with no range check.
    DeleteItemCommand command = new DeleteItemCommand(position);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.deleteItem(position);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void cancelContentLoading() {
    // This call carries no arguments, so the command object is its only record. Two calls made
    // while no view is attached queue two commands, and both run on attach.
    CancelContentLoadingCommand command = new CancelContentLoadingCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.cancelContentLoading();
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void updatePostFavoritesStatus(int postId, boolean isFavorite) {
    UpdatePostFavoritesStatusCommand command = new UpdatePostFavoritesStatusCommand(postId, isFavorite);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.updatePostFavoritesStatus(postId, isFavorite);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void updatePostLikedStatus(int postId, boolean isLiked) {
    UpdatePostLikedStatusCommand command = new UpdatePostLikedStatusCommand(postId, isLiked);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.updatePostLikedStatus(postId, isLiked);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void updateFooterVisibility(boolean isVisible) {
    UpdateFooterVisibilityCommand command = new UpdateFooterVisibilityCommand(isVisible);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.updateFooterVisibility(isVisible);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void updateProgress(boolean inProgress) {
    // A progress flag queued while no view is attached is applied once on attach and then dropped,
    // so a view attaching after that gets no progress state from this queue.
    UpdateProgressCommand command = new UpdateProgressCommand(inProgress);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.updateProgress(inProgress);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showToast(String message) {
    ShowToastCommand command = new ShowToastCommand(message);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.showToast(message);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void showToast(int messageId) {
    // The int overload has its own command class but shares the tag showToast with the String
    // overload. The class, not the tag, decides which overload apply calls.
    ShowToast1Command command = new ShowToast1Command(messageId);
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.showToast(messageId);
    }

    viewCommands.afterApply(command);
  }

  @Override
  public void hideKeyboard() {
    HideKeyboardCommand command = new HideKeyboardCommand();
    viewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (PostView view : views) {
      view.hideKeyboard();
    }

    viewCommands.afterApply(command);
  }

  /**
   * Holds the arguments of one call so that apply can repeat it on a view that was absent when the
   * call was made. Because the fields are final, a replayed call carries exactly the original
   * values.
   */
  public class UpdatePostCommentLikeStatusCommand extends ViewCommand<PostView> {
    public final int commentId;

    public final boolean isLiked;

    UpdatePostCommentLikeStatusCommand(int commentId, boolean isLiked) {
      // The first argument is the command's tag, which strategies match when they look up commands
      // by tag. OneExecutionStateStrategy runs the command once, either immediately or on the next
      // attach.
      super("updatePostCommentLikeStatus", OneExecutionStateStrategy.class);
      this.commentId = commentId;
      this.isLiked = isLiked;
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.updatePostCommentLikeStatus(commentId, isLiked);
    }
  }

  public class ShowComplainSendMessageCommand extends ViewCommand<PostView> {
    ShowComplainSendMessageCommand() {
      super("showComplainSendMessage", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.showComplainSendMessage();
    }
  }

  public class ShowCommentCreatedMessageCommand extends ViewCommand<PostView> {
    public final boolean isReply;

    ShowCommentCreatedMessageCommand(boolean isReply) {
      super("showCommentCreatedMessage", OneExecutionStateStrategy.class);
      this.isReply = isReply;
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.showCommentCreatedMessage(isReply);
    }
  }

  public class ShowReplyCommand extends ViewCommand<PostView> {
    /**
     * The comment is stored by reference, so a replayed command shows the object as it is at
     * replay time.
     */
    public final PostComment comment;

    ShowReplyCommand(PostComment comment) {
      super("showReply", OneExecutionStateStrategy.class);
      this.comment = comment;
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.showReply(comment);
    }
  }

  public class RefreshCurrentPageCommand extends ViewCommand<PostView> {
    RefreshCurrentPageCommand() {
      super("refreshCurrentPage", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.refreshCurrentPage();
    }
  }

  public class SetItemsCommand extends ViewCommand<PostView> {
    public final List<? extends PostContent> items;

    SetItemsCommand(List<? extends PostContent> items) {
      // AddToEndSingleStrategy removes any earlier command tagged setItems before adding this one.
      // The queue therefore holds at most one item list, and a view that attaches later receives
      // only the latest.
      super("setItems", AddToEndSingleStrategy.class);
      this.items = items;
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.setItems(items);
    }
  }

  public class DeleteItemCommand extends ViewCommand<PostView> {
    public final int position;

    DeleteItemCommand(int position) {
      super("deleteItem", OneExecutionStateStrategy.class);
      this.position = position;
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.deleteItem(position);
    }
  }

  public class CancelContentLoadingCommand extends ViewCommand<PostView> {
    CancelContentLoadingCommand() {
      super("cancelContentLoading", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.cancelContentLoading();
    }
  }

  public class UpdatePostFavoritesStatusCommand extends ViewCommand<PostView> {
    public final int postId;

    public final boolean isFavorite;

    UpdatePostFavoritesStatusCommand(int postId, boolean isFavorite) {
      super("updatePostFavoritesStatus", OneExecutionStateStrategy.class);
      this.postId = postId;
      this.isFavorite = isFavorite;
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.updatePostFavoritesStatus(postId, isFavorite);
    }
  }

  public class UpdatePostLikedStatusCommand extends ViewCommand<PostView> {
    public final int postId;

    public final boolean isLiked;

    UpdatePostLikedStatusCommand(int postId, boolean isLiked) {
      super("updatePostLikedStatus", OneExecutionStateStrategy.class);
      this.postId = postId;
      this.isLiked = isLiked;
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.updatePostLikedStatus(postId, isLiked);
    }
  }

  public class UpdateFooterVisibilityCommand extends ViewCommand<PostView> {
    public final boolean isVisible;

    UpdateFooterVisibilityCommand(boolean isVisible) {
      super("updateFooterVisibility", OneExecutionStateStrategy.class);
      this.isVisible = isVisible;
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.updateFooterVisibility(isVisible);
    }
  }

  public class UpdateProgressCommand extends ViewCommand<PostView> {
    public final boolean inProgress;

    UpdateProgressCommand(boolean inProgress) {
      super("updateProgress", OneExecutionStateStrategy.class);
      this.inProgress = inProgress;
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.updateProgress(inProgress);
    }
  }

  public class ShowToastCommand extends ViewCommand<PostView> {
    public final String message;

    ShowToastCommand(String message) {
      // This tag matches the int overload's command. Under the one-execution strategy, toasts of
      // both kinds queue side by side and each runs once.
      super("showToast", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.showToast(message);
    }
  }

  public class ShowToast1Command extends ViewCommand<PostView> {
    public final int messageId;

    ShowToast1Command(int messageId) {
      super("showToast", OneExecutionStateStrategy.class);
      this.messageId = messageId;
    }

    @Override
    public void apply(PostView mvpView) {
      mvpView.showToast(messageId);
    }
  }

  public class HideKeyboardCommand extends ViewCommand<PostView> {
    HideKeyboardCommand() {
      super("hideKeyboard", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(PostView mvpView) {
      // Like every command in this file, apply only repeats the stored call, and all queue
      // bookkeeping stays in the outer class's methods.
      mvpView.hideKeyboard();
    }
  }
}
