/*
 * Declares the calls a profile presenter makes on its screen: user info and avatar updates,
 * progress, an image-permission request, a name error and going back. The one-execution strategy
 * covers each method.
 */
package com.ralvidor.babyinside.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.ralvidor.babyinside.data.model.user.User;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface ProfileView extends MvpView {
    void updateUserInfo(final User user);
    void updateUserAvatar(final String imagePath);
    void changeProgressVisibility(final boolean isVisible);

    void requestImagesPermission();

    void showInvalidNameError();
    void goBack();
}
