package com.ralvidor.babyinside.mvp.presenter.posts;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.posts.RepositoryUserPost;
import com.ralvidor.babyinside.mvp.view.ProfileView;
import com.ralvidor.babyinside.platform.files.CompressHelper;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.navigation.navigators.CalendarNavigator;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Presenter for the profile screen: avatar upload, name and notification updates, and logout.
 */
@InjectViewState
public class PresenterProfile extends MvpPresenter<ProfileView> {

    /**
     * Request code passed to startActivityForResult; the picked image comes back with this code.
     */
    private static final int RESULT_LOAD_IMAGE = 413;

    private final CompositeDisposable compositeDisposable;
    private final RepositoryUserPost repositoryUserPost;
    private final CompressHelper compressHelper;
    private final RepositoryPreferences repositoryPreferences;
    private final CalendarNavigator calendarNavigator;
    private final TrackerHelper trackerHelper;

    public PresenterProfile(RepositoryUserPost repositoryUserPost,
                            CompressHelper compressHelper,
                            RepositoryPreferences repositoryPreferences,
                            CalendarNavigator calendarNavigator,
                            TrackerHelper trackerHelper) {
        this.repositoryUserPost = repositoryUserPost;
        this.compressHelper = compressHelper;
        this.repositoryPreferences = repositoryPreferences;
        this.calendarNavigator = calendarNavigator;
        this.trackerHelper = trackerHelper;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Subscriptions are cleared when the view detaches, not when the presenter dies, so in-flight
     * uploads or logout are dropped if the view goes away.
     */
    @Override
    public void destroyView(ProfileView view) {
        super.destroyView(view);
        compositeDisposable.clear();
    }

    public void onViewCreated() {
        compositeDisposable.add(repositoryUserPost.getCurrentUser()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    getViewState().updateUserInfo(user);
                    getViewState().updateUserAvatar(user.getCurrentAvatar());
                }, Throwable::printStackTrace));
    }

    public void onEditProfileClick() {
        calendarNavigator.navigateToProfileEdit();
    }

    /**
     * Without the storage permission, the view is only asked to request it; the picker is not
     * opened.
     */
    public void onOpenImageSelecting(Fragment fragment) {
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            getViewState().requestImagesPermission();
        } else {
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(Intent.createChooser(i, "Select Picture"), RESULT_LOAD_IMAGE);
        }
    }

    /**
     * Compression runs on io because of the first subscribeOn; the later subscribeOn(computation)
     * has no effect on where the chain starts.
     */
    public void onImageSelectingComplete(Context context, Uri fileUri) {
        getViewState().changeProgressVisibility(true);

        // The image is scaled against the bounds 1080 by 720 before upload.
        compositeDisposable.add(Single.fromCallable(() ->
                compressHelper.compressImage(context, fileUri, 1080.0f, 720.0f))
                .subscribeOn(Schedulers.io())
                .flatMap(repositoryUserPost::updateUserImage)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getViewState().changeProgressVisibility(false))
                .subscribe(user -> {
                    trackerHelper.trackEvent(R.string.posts, R.string.post_user_photo_update);
                    getViewState().updateUserAvatar(user.getCurrentAvatar());
                }, Throwable::printStackTrace));
    }

    public void onNotificationStatusChanged(boolean isChecked) {
        getViewState().changeProgressVisibility(true);
        // Null arguments leave those fields untouched; only the notification flag is sent.
        compositeDisposable.add(repositoryUserPost.update(null, null, null, isChecked)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getViewState().changeProgressVisibility(false))
                .subscribe(getViewState()::updateUserInfo, Throwable::printStackTrace));
    }

    /**
     * Splits on single spaces. For example, "Anna Lee" gives first and last name; "A B C" is
     * rejected; "Anna" sends an empty last name. Consecutive spaces produce empty parts that count
     * toward the limit.
     */
    public void onNameIconClick(String fullName) {
        String[] names = fullName.split(" ");
        if (names.length > 2) {
            getViewState().showInvalidNameError();
            return;
        }

        String firstName = names.length > 0 ? names[0] : "";
        String lastName = names.length > 1 ? names[1] : "";

        // An empty input exits without any update.
        if (firstName.isEmpty() && lastName.isEmpty()) {
            getViewState().goBack();
            return;
        }

        getViewState().changeProgressVisibility(true);
        compositeDisposable.add(repositoryUserPost.update(firstName, lastName, null, null)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElement()
                .doFinally(() -> getViewState().changeProgressVisibility(false))
                .subscribe(() -> {
                    calendarNavigator.exitMain();
                    trackerHelper.trackEvent(R.string.posts, R.string.post_user_name_update);
                }, e -> trackerHelper.trackEvent(R.string.posts, R.string.post_user_name_update_error,
                        new HashMap<String, String>() {{
                            put("Error", e.getMessage());
                        }})));
    }

    public void onLogoutClick() {
        getViewState().changeProgressVisibility(true);

        compositeDisposable.add(repositoryUserPost.logout()
                .doOnComplete(() -> {
                    trackerHelper.trackEvent(R.string.posts, R.string.post_logout);
                    repositoryPreferences.setJwt("");
                    repositoryPreferences.setUserProfile(new User());
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getViewState().changeProgressVisibility(false))
                .subscribe(getViewState()::goBack, Throwable::printStackTrace));
    }

}
