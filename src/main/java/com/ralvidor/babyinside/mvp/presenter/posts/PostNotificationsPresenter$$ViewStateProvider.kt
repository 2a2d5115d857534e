package com.ralvidor.babyinside.mvp.presenter.posts;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.ralvidor.babyinside.mvp.view.PostNotificationsView$$State;

/**
 * Supplies the generated view state that caches the calls this presenter makes to its view.
 */
public class PresenterNotifications$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    // A new state object is returned on every call.
    return new PostNotificationsView$$State();
  }
}
