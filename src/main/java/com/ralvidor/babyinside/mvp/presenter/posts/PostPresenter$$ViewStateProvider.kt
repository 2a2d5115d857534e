package com.ralvidor.babyinside.mvp.presenter.posts;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.ralvidor.babyinside.mvp.view.PostView$$State;

/**
 * Supplies the generated view state for this presenter's view commands.
 */
public class PresenterPost$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    // A new state object is returned on every call.
    return new PostView$$State();
  }
}
