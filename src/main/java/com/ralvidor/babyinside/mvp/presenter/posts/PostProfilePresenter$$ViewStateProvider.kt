package com.ralvidor.babyinside.mvp.presenter.posts;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.ralvidor.babyinside.mvp.view.PostsView$$State;

/**
 * Supplies the PostsView state holder for this presenter.
 */
public class PresenterUserProfile$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PostsView$$State();
  }
}
