/*
 * Shows the user's profile (name, week, avatar and a new-comment notification switch) and
 * implements ProfileView so the presenter can fill it. Close, logout, edit and switch changes are
 * forwarded to the presenter. The presenter is started only after the views are looked up, so its
 * callbacks can use them. A progress dialog covers long operations, and goBack hides it before
 * leaving.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterProfile;
import com.ralvidor.babyinside.mvp.view.ProfileView;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class FragmentProfile extends FragmentBase implements ProfileView {

    private ProgressDialog progressDialog;
    private AppCompatImageView ivProfileImage;
    private AppCompatTextView tvNames;
    private AppCompatTextView tvWeek;
    private SwitchCompat scNotifications;

    /**
     * Set both by Dagger injection and by the MVP binder's bind call.
     */
    @InjectPresenter
    @Inject
    PresenterProfile presenter;

    /**
     * Injects first, because the field stays null until AndroidSupportInjection runs.
     */
    @ProvidePresenter
    PresenterProfile providePresenter() {
        AndroidSupportInjection.inject(this);
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        initView(view);
        return view;
    }

    /**
     * Runs after onCreateView has looked up the views, so presenter callbacks such as
     * updateUserInfo find them set.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated();
    }

    private void initView(View view) {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Подождите пожалуйста...");
        ivProfileImage = view.findViewById(R.id.ivProfileImage);
        tvNames = view.findViewById(R.id.tvNames);
        tvWeek = view.findViewById(R.id.tvWeek);
        view.findViewById(R.id.ivClose).setOnClickListener((it) -> onBackPress());
        // Logout asks for confirmation first, and the presenter is called only on OK.
        view.findViewById(R.id.llLogout).setOnClickListener(view1 -> {
            new AlertDialog.Builder(getLifecycleActivity())
                    .setTitle("Вы точно хотите выйти?")
                    .setPositiveButton(R.string.common_ok, (dialogInterface, i) -> presenter.onLogoutClick())
                    .setNegativeButton(R.string.common_no, (dialogInterface, i) -> dialogInterface.dismiss())
                    .create()
                    .show();        });
        view.findViewById(R.id.ivEdit).setOnClickListener(view1 -> presenter.onEditProfileClick());
        scNotifications = view.findViewById(R.id.scEnableNotification);
        // This listener also fires when updateUserInfo calls setChecked with a changed value, so
        // loading the profile reports that status to the presenter as well.
        scNotifications.setOnCheckedChangeListener((compoundButton, aBoolean) -> presenter.onNotificationStatusChanged(aBoolean));
    }

    @Override
    public void updateUserInfo(User info) {
        tvNames.setText(info.getFullName());
        tvWeek.setText(getResources().getQuantityString(R.plurals.plurals_weeks, 1, info.getCurrentWeek()));
        scNotifications.setChecked(info.isNotifyOnNewComments());
    }

    @Override
    public void updateUserAvatar(String url) {
        // The error drawable doubles as the placeholder, so a missing or failed avatar looks the
        // same as one still loading. The image is cropped to a circle.
        Glide.with(getContext())
                .load(url)
                .error(R.drawable.ic_profile_avatar_error)
                .placeholder(R.drawable.ic_profile_avatar_error)
                .apply(RequestOptions.circleCropTransform())
                .into(ivProfileImage);
    }

    /**
     * Guarded by isShowing, so repeated calls with the same value have no effect.
     */
    @Override
    public void changeProgressVisibility(boolean isVisible) {
        if (isVisible && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!isVisible && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides any progress dialog before navigating back, so it is not left on screen.
     */
    @Override
    public void goBack() {
        changeProgressVisibility(false);
        onBackPress();
    }

    @Override
    public void requestImagesPermission() {

    }

    @Override
    public void showInvalidNameError() {

    }
}
