package com.ralvidor.babyinside.mvp.presenter.posts;

import com.ralvidor.babyinside.mvp.view.PostScopeView;
import com.ralvidor.babyinside.presentation.navigation.model.PostOpenMode;
import com.ralvidor.babyinside.presentation.navigation.navigators.PostNavigator;

import java.util.List;

import kotlin.Pair;
import moxy.MvpPresenter;
import ru.terrakok.cicerone.Navigator;

/**
 * Screen-level coordinator for the post section: owns the navigator binding and the first-screen
 * routing.
 */
public class PresenterPostScope extends MvpPresenter<PostScopeView> {

    private final PostNavigator postNavigator;

    public PresenterPostScope(PostNavigator postNavigator) {
        this.postNavigator = postNavigator;
    }

    /**
     * Binds the navigator while the host is started and unbinds it when stopped, so navigation
     * commands issued meanwhile are not applied to a detached screen.
     */
    public void setNavigator(Navigator navigator) {
        postNavigator.setNavigator(navigator);
    }

    public void removeNavigator() {
        postNavigator.removeNavigator();
    }

    public void back() {
        postNavigator.exit();
    }

    /**
     * Returns false when the required id or images are missing, with -1 meaning an absent post or
     * user id; the caller can then treat the launch as invalid.
     */
    public boolean navigate(PostOpenMode openMode, int postId, boolean isFeed, int userId,
                            Pair<? extends List<String>, String> images) {
        switch (openMode) {
            case View: {
                if (postId == -1) return false;

                postNavigator.navigateToPost(postId, isFeed);
                break;
            }
            case Create: {
                postNavigator.navigateToCreatePost();
                break;
            }
            case Edit: {
                if (postId == -1) return false;

                postNavigator.navigateToEditPost(postId);
                break;
            }
            case User: {
                if (userId == -1) return false;

                postNavigator.navigateToUserProfile(userId);
                break;
            }
            case Images: {
                if (images == null) return false;

                postNavigator.navigateToPostImages(images.getFirst(), images.getSecond());
                break;
            }
            case Auth: {
                postNavigator.navigateToChooseAuthMethod();
                break;
            }
            case Notifications: {
                postNavigator.navigateToPostNotifications();
                break;
            }
            case RulesCenter: {
                postNavigator.navigateToRulesCenter();
                break;
            }
            case ProfileData: {
                postNavigator.navigateToEditProfile();
                break;
            }
        }

        return true;
    }
}
