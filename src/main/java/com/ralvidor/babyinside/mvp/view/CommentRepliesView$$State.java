/*
 * Relays each CommentRepliesView call from a presenter to every attached view, and queues the call
 * for views that are not attached yet. Each method wraps its arguments in a matching command
 * object and hands it to mViewCommands.beforeApply. It returns early when no view is attached.
 * Otherwise it calls the same method on each view in mViews and then passes the command to
 * afterApply. Every command uses OneExecutionStateStrategy. A command issued with no view attached
 * waits in the queue and runs once on the next attach, while one already delivered is dropped from
 * the queue.
 */
package com.ralvidor.babyinside.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.ralvidor.babyinside.data.model.posts.PostComment;

import java.util.List;

public class CommentRepliesView$$State extends MvpViewState<com.ralvidor.babyinside.mvp.view.CommentRepliesView> implements com.ralvidor.babyinside.mvp.view.CommentRepliesView {
  @Override
  public void addComments(List<PostComment> contents) {
    // The arguments are captured in the command so the same call can be replayed later through its
    // apply method.
    AddCommentsCommand addCommentsCommand = new AddCommentsCommand(contents);
    // beforeApply must run before the view check so the command is queued even when no view can
    // receive it yet.
    mViewCommands.beforeApply(addCommentsCommand);

    // With no view attached, the method stops here and skips afterApply. That leaves the command
    // queued for the next attach.
    if (hasNotView()) return;

    // Every attached view receives the call directly, not through the queue.
    for(CommentRepliesView view : mViews) {
      view.addComments(contents);
    }


    // Under the one-execution strategy, afterApply removes the delivered command, so a later
    // attach does not show the comments twice.
    mViewCommands.afterApply(addCommentsCommand);
  }

  @Override
  public void updatePostInfoFavoritesStatus(boolean inFavorites) {
    UpdatePostInfoFavoritesStatusCommand updatePostInfoFavoritesStatusCommand = new UpdatePostInfoFavoritesStatusCommand(inFavorites);
    mViewCommands.beforeApply(updatePostInfoFavoritesStatusCommand);

    if (hasNotView()) return;

    for(CommentRepliesView view : mViews) {
      view.updatePostInfoFavoritesStatus(inFavorites);
    }


    mViewCommands.afterApply(updatePostInfoFavoritesStatusCommand);
  }

  @Override
  public void updatePostFooterVisibility(boolean visible) {
    UpdatePostFooterVisibilityCommand updatePostFooterVisibilityCommand = new UpdatePostFooterVisibilityCommand(visible);
    mViewCommands.beforeApply(updatePostFooterVisibilityCommand);

    if (hasNotView()) return;

    for(CommentRepliesView view : mViews) {
      view.updatePostFooterVisibility(visible);
    }


    mViewCommands.afterApply(updatePostFooterVisibilityCommand);
  }

  @Override
  public void showCommentsLoadError() {
    ShowCommentsLoadErrorCommand showCommentsLoadErrorCommand = new ShowCommentsLoadErrorCommand();
    mViewCommands.beforeApply(showCommentsLoadErrorCommand);

    // Even a call with no arguments gets its own command, so an error issued while detached still
    // appears once on attach.
    if (hasNotView()) return;

    for(CommentRepliesView view : mViews) {
      view.showCommentsLoadError();
    }


    mViewCommands.afterApply(showCommentsLoadErrorCommand);
  }

  @Override
  public void setProgressVisible(boolean visible) {
    SetProgressVisibleCommand setProgressVisibleCommand = new SetProgressVisibleCommand(visible);
    mViewCommands.beforeApply(setProgressVisibleCommand);

    // Several progress calls made while detached are all queued and replayed in the order issued,
    // each once. The last one decides what the view ends up showing.
    if (hasNotView()) return;

    for(CommentRepliesView view : mViews) {
      view.setProgressVisible(visible);
    }


    mViewCommands.afterApply(setProgressVisibleCommand);
  }

  @Override
  public void showComplainSendMessage() {
    ShowComplainSendMessageCommand showComplainSendMessageCommand = new ShowComplainSendMessageCommand();
    mViewCommands.beforeApply(showComplainSendMessageCommand);

    if (hasNotView()) return;

    for(CommentRepliesView view : mViews) {
      view.showComplainSendMessage();
    }


    mViewCommands.afterApply(showComplainSendMessageCommand);
  }

  @Override
  public void deleteItem(int id) {
    DeleteItemCommand deleteItemCommand = new DeleteItemCommand(id);
    mViewCommands.beforeApply(deleteItemCommand);

    // The id is passed on unchecked; this class keeps no record of which comments the view holds.
    if (hasNotView()) return;

    for(CommentRepliesView view : mViews) {
      view.deleteItem(id);
    }


    mViewCommands.afterApply(deleteItemCommand);
  }

  /**
   * Keeps the list reference it was given, so a replay passes that same list object.
   */
  public class AddCommentsCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.CommentRepliesView> {
    public final List<PostComment> contents;

    AddCommentsCommand(List<PostComment> contents) {
      // The first argument is the method name used as the command's tag; the strategy class
      // decides how the command is queued.
      super("addComments", OneExecutionStateStrategy.class);
      this.contents = contents;
    }

    @Override
    public void apply(CommentRepliesView mvpView) {
      // Called for one view when queued commands are replayed on attach.
      mvpView.addComments(contents);
    }
  }

  public class UpdatePostInfoFavoritesStatusCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.CommentRepliesView> {
    /**
     * A primitive, so a replay uses the value from the moment of the call.
     */
    public final boolean inFavorites;

    UpdatePostInfoFavoritesStatusCommand(boolean inFavorites) {
      super("updatePostInfoFavoritesStatus", OneExecutionStateStrategy.class);
      this.inFavorites = inFavorites;
    }

    @Override
    public void apply(CommentRepliesView mvpView) {
      mvpView.updatePostInfoFavoritesStatus(inFavorites);
    }
  }

  public class UpdatePostFooterVisibilityCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.CommentRepliesView> {
    public final boolean visible;

    UpdatePostFooterVisibilityCommand(boolean visible) {
      super("updatePostFooterVisibility", OneExecutionStateStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(CommentRepliesView mvpView) {
      mvpView.updatePostFooterVisibility(visible);
    }
  }

  public class ShowCommentsLoadErrorCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.CommentRepliesView> {
    /**
     * With nothing to store, the command only records that the call happened.
     */
    ShowCommentsLoadErrorCommand() {
      super("showCommentsLoadError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommentRepliesView mvpView) {
      mvpView.showCommentsLoadError();
    }
  }

  public class SetProgressVisibleCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.CommentRepliesView> {
    public final boolean visible;

    SetProgressVisibleCommand(boolean visible) {
      super("setProgressVisible", OneExecutionStateStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(CommentRepliesView mvpView) {
      mvpView.setProgressVisible(visible);
    }
  }

  public class ShowComplainSendMessageCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.CommentRepliesView> {
    ShowComplainSendMessageCommand() {
      super("showComplainSendMessage", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CommentRepliesView mvpView) {
      mvpView.showComplainSendMessage();
    }
  }

  public class DeleteItemCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.CommentRepliesView> {
    /**
     * The comment id captured at call time; a replay passes the same id.
     */
    public final int id;

    DeleteItemCommand(int id) {
      super("deleteItem", OneExecutionStateStrategy.class);
      this.id = id;
    }

    @Override
    public void apply(CommentRepliesView mvpView) {
      // Replays the removal on the attaching view with the stored id.
      mvpView.deleteItem(id);
    }
  }
}
