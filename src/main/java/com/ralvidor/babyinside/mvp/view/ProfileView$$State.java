/*
 * Relays each ProfileView call from a presenter to every attached view, and queues the call for a
 * view that attaches later. Each method builds a command holding its arguments and registers it
 * with mViewCommands.beforeApply. It returns when no view is attached. Otherwise it calls the same
 * method on each view in mViews and then hands the command to afterApply. All six commands use
 * OneExecutionStateStrategy. A call made while detached is replayed once on the next attach, and a
 * delivered one leaves the queue.
 */
package com.ralvidor.babyinside.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.ralvidor.babyinside.data.model.user.User;

public class ProfileView$$State extends MvpViewState<com.ralvidor.babyinside.mvp.view.ProfileView> implements com.ralvidor.babyinside.mvp.view.ProfileView {
  @Override
  public void updateUserInfo(User user) {
    // The user object is stored as given, so a replay passes that same object.
    UpdateUserInfoCommand updateUserInfoCommand = new UpdateUserInfoCommand(user);
    // Queuing happens before the view check so a call made while detached is not lost.
    mViewCommands.beforeApply(updateUserInfoCommand);

    // Returning here skips afterApply, which leaves the command queued for the next attach.
    if (hasNotView()) return;

    for(ProfileView view : mViews) {
      view.updateUserInfo(user);
    }


    // The one-execution strategy removes the delivered command here, so reattaching does not
    // repeat it.
    mViewCommands.afterApply(updateUserInfoCommand);
  }

  @Override
  public void updateUserAvatar(String url) {
    UpdateUserAvatarCommand updateUserAvatarCommand = new UpdateUserAvatarCommand(url);
    mViewCommands.beforeApply(updateUserAvatarCommand);

    if (hasNotView()) return;

    // The url is forwarded as received, with no check here.
    for(ProfileView view : mViews) {
      view.updateUserAvatar(url);
    }


    mViewCommands.afterApply(updateUserAvatarCommand);
  }

  @Override
  public void changeProgressVisibility(boolean isVisible) {
    ChangeProgressVisibilityCommand changeProgressVisibilityCommand = new ChangeProgressVisibilityCommand(isVisible);
    mViewCommands.beforeApply(changeProgressVisibilityCommand);

    if (hasNotView()) return;

    for(ProfileView view : mViews) {
      view.changeProgressVisibility(isVisible);
    }


    mViewCommands.afterApply(changeProgressVisibilityCommand);
  }

  @Override
  public void requestImagesPermission() {
    RequestImagesPermissionCommand requestImagesPermissionCommand = new RequestImagesPermissionCommand();
    mViewCommands.beforeApply(requestImagesPermissionCommand);

    // A permission request issued while detached waits and is raised once when a view attaches,
    // not again on later attaches.
    if (hasNotView()) return;

    for(ProfileView view : mViews) {
      view.requestImagesPermission();
    }


    mViewCommands.afterApply(requestImagesPermissionCommand);
  }

  @Override
  public void showInvalidNameError() {
    ShowInvalidNameErrorCommand showInvalidNameErrorCommand = new ShowInvalidNameErrorCommand();
    mViewCommands.beforeApply(showInvalidNameErrorCommand);

    if (hasNotView()) return;

    for(ProfileView view : mViews) {
      view.showInvalidNameError();
    }


    mViewCommands.afterApply(showInvalidNameErrorCommand);
  }

  @Override
  public void goBack() {
    GoBackCommand goBackCommand = new GoBackCommand();
    mViewCommands.beforeApply(goBackCommand);

    // goBack follows the same path, so a back request made while detached takes effect once on the
    // next attach.
    if (hasNotView()) return;

    for(ProfileView view : mViews) {
      view.goBack();
    }


    mViewCommands.afterApply(goBackCommand);
  }

  /**
   * Each inner command stores its arguments in final fields; apply repeats the original call on
   * one view during replay.
   */
  public class UpdateUserInfoCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.ProfileView> {
    public final User user;

    UpdateUserInfoCommand(User user) {
      super("updateUserInfo", OneExecutionStateStrategy.class);
      this.user = user;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.updateUserInfo(user);
    }
  }

  public class UpdateUserAvatarCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.ProfileView> {
    public final String url;

    UpdateUserAvatarCommand(String url) {
      super("updateUserAvatar", OneExecutionStateStrategy.class);
      this.url = url;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.updateUserAvatar(url);
    }
  }

  public class ChangeProgressVisibilityCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.ProfileView> {
    /**
     * A primitive captured at call time, so a replay shows the visibility as it was requested.
     */
    public final boolean isVisible;

    ChangeProgressVisibilityCommand(boolean isVisible) {
      super("changeProgressVisibility", OneExecutionStateStrategy.class);
      this.isVisible = isVisible;
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.changeProgressVisibility(isVisible);
    }
  }

  public class RequestImagesPermissionCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.ProfileView> {
    RequestImagesPermissionCommand() {
      super("requestImagesPermission", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.requestImagesPermission();
    }
  }

  public class ShowInvalidNameErrorCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.ProfileView> {
    /**
     * The command has no fields and carries only the method name and strategy.
     */
    ShowInvalidNameErrorCommand() {
      super("showInvalidNameError", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      mvpView.showInvalidNameError();
    }
  }

  public class GoBackCommand extends ViewCommand<com.ralvidor.babyinside.mvp.view.ProfileView> {
    GoBackCommand() {
      super("goBack", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ProfileView mvpView) {
      // Replays the back request on the attaching view.
      mvpView.goBack();
    }
  }
}
