package com.ralvidor.babyinside.mvp.presenter.posts;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.ralvidor.babyinside.mvp.view.ProfileView$$State;

/**
 * Supplies the generated view-state that replays ProfileView commands to reattached views.
 */
public class PresenterProfile$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileView$$State();
    }

}
