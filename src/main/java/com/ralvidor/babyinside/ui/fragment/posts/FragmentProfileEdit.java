/*
 * Profile editing screen that shows the user's name in an editable field and their avatar, and
 * forwards actions to PresenterProfile, which replies through the ProfileView methods. Tapping the
 * avatar asks the presenter to start image selection. The presenter may first call
 * requestImagesPermission, whose granted result re-enters selection, and a picked image comes back
 * through onActivityResult. Pressing back does not close the screen directly but sends the typed
 * name to the presenter, which can then call showInvalidNameError or goBack. A progress dialog is
 * toggled by the presenter while it works.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterProfile;
import com.ralvidor.babyinside.mvp.view.ProfileView;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.navigation.BackButtonListener;

import dagger.android.support.AndroidSupportInjection;

import java.util.Arrays;

import javax.inject.Inject;

public class FragmentProfileEdit extends FragmentBase implements ProfileView, BackButtonListener {

    /**
     * Links the request made in requestImagesPermission to the check in
     * onRequestPermissionsResult; results with any other code are ignored there.
     */
    private static final int READ_STORAGE_REQUEST_CODE = 4929;


    @Inject
    @InjectPresenter
    PresenterProfile presenter;

    @ProvidePresenter
    PresenterProfile providePresenter() {
        // Dagger injection runs here and fills the presenter field, so the value returned below is
        // set when Moxy asks the binder for a presenter.
        AndroidSupportInjection.inject(this);
        return presenter;
    }

    private AppCompatImageView ivProfileImage;
    private AppCompatEditText etNames;

    private Handler handler;
    private ProgressDialog progressDialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_edit, container, false);
        // The widgets are looked up before onViewCreated runs, so the presenter's first view calls
        // find them in place.
        initView(view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called only after onCreateView has built the widgets, because the presenter may push
        // user info and the avatar into them at once.
        presenter.onViewCreated();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries an Intent is treated as a finished image pick, whatever its
        // request code; cancelled results and results without data are dropped.
        if (resultCode == Activity.RESULT_OK && data != null) {
            presenter.onImageSelectingComplete(getLifecycleActivity(), data.getData());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Selection is reopened only for this request code and only if every entry is
        // PERMISSION_GRANTED, as with a single READ_EXTERNAL_STORAGE grant.
        if (requestCode == READ_STORAGE_REQUEST_CODE && Arrays.stream(grantResults).allMatch(r -> r == PackageManager.PERMISSION_GRANTED)) {
            presenter.onOpenImageSelecting(this);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press. The screen closes only if the presenter accepts
        // the name and calls goBack.
        saveNameIfNeed();
        return true;
    }

    private void initView(View view) {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Подождите пожалуйста...");

        ivProfileImage = view.findViewById(R.id.ivProfileImage);
        etNames = view.findViewById(R.id.etNames);

        // The fragment itself is passed so the presenter can start the picker or the permission
        // request from it.
        view.findViewById(R.id.ivProfileImage).setOnClickListener(v -> presenter.onOpenImageSelecting(this));
    }

    private void saveNameIfNeed() {
        // If getText returns null, nothing is sent and the screen stays open.
        if (etNames.getText() == null) {
            return;
        }
        // The full text is sent, even when it is empty, and the presenter decides whether it is
        // valid.
        presenter.onNameIconClick(etNames.getText().toString());
    }

    @Override
    public void requestImagesPermission() {
        // The answer arrives in onRequestPermissionsResult with READ_STORAGE_REQUEST_CODE.
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE_REQUEST_CODE);
    }

    @Override
    public void showInvalidNameError() {
        Toast.makeText(requireContext(), "Неверный формат имени, введите имя состоящие из двух слов", Toast.LENGTH_LONG).show();
    }

    @Override
    public void goBack() {
        onBackPress();
    }

    @Override
    public void updateUserInfo(User user) {
        etNames.setText(user.getFullName());
    }

    @Override
    public void updateUserAvatar(String imageUrl) {
        // The error drawable also serves as the placeholder, and a circle crop is applied.
        Glide.with(getContext())
                .load(imageUrl)
                .error(R.drawable.ic_profile_avatar_error)
                .placeholder(R.drawable.ic_profile_avatar_error)
                .apply(new RequestOptions().circleCrop())
                .into(ivProfileImage);
    }

    @Override
    public void changeProgressVisibility(boolean isVisible) {
        // Show and dismiss run only when the state actually changes, so repeated calls with the
        // same flag have no effect.
        if (isVisible && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!isVisible && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected String getAppbarTitle() {
        return "Редактирование профиля";
    }
}
