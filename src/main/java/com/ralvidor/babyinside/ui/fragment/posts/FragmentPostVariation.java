/*
 * Shows a form for creating a new post or editing an existing one, with a title, a body and a
 * horizontal strip of chosen images. newInstance stores a positive post id in the arguments, and
 * setArguments reads it back into postId. When an id is present, onCreateView asks the presenter
 * to load that post; otherwise the form starts empty in create mode. The create and image buttons,
 * the back key and image-picker results all go to PresenterPostVariation, which replies through
 * the PostVariationView methods to show progress, errors, images and field text.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.esafirm.imagepicker.features.ImagePicker;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPostVariation;
import com.ralvidor.babyinside.mvp.view.PostVariationView;
import com.ralvidor.babyinside.ui.adapters.AdapterPostVariationImages;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.navigation.BackButtonListener;
import com.ralvidor.babyinside.ui.util.KeyboardHelper;
import com.ralvidor.babyinside.ui.view.DebouncedOnClickListener;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class FragmentPostVariation extends FragmentBase implements PostVariationView, BackButtonListener {


    /**
     * Bundle key for the edited post's id; if it is absent, the fragment stays in create mode.
     */
    private static final String POST_ID_EXTRA = "post_id";
    /**
     * Sentinel for create mode; newInstance never stores ids of zero or below, so those fall back
     * to it as well.
     */
    private static final int DEFAULT_POST_ID = -1;

    @Inject
    @InjectPresenter
    PresenterPostVariation presenter;

    private AppCompatEditText etPostTitle;
    private AppCompatEditText etPostContent;
    private ProgressDialog progressDialog;
    private AdapterPostVariationImages adapterPostVariationImages;

    private int postId = DEFAULT_POST_ID;

    /**
     * Bound to the looper of the thread that creates the fragment and shared by every
     * KeyboardHelper call.
     */
    private final Handler handler = new Handler();
    private AppCompatImageView ivCreate;

public static FragmentPostVariation newInstance(int postId)
{
    Bundle bundle = new Bundle();
    // Only positive ids are stored, so newInstance(0) or newInstance(-5) yields an empty Bundle
    // and create mode.
    if (postId > 0) {
        bundle.putSerializable(POST_ID_EXTRA, postId);
    }

    FragmentPostVariation fragment = new FragmentPostVariation();
    fragment.setArguments(bundle);

    return fragment;

}
    @Override
    protected String getAppbarTitle()
    {
        // Read from postId, so it reflects whatever arguments were set before the title is
        // requested.
        return  postId == DEFAULT_POST_ID
                ? getString(R.string.calendar_post_create_title)
                : getString(R.string.calendar_post_edit_title);
    };



    @ProvidePresenter
    PresenterPostVariation providePresenter() {
        // Injects first so the presenter field is filled before it is handed to the presenter
        // library.
        AndroidSupportInjection.inject(this);
        return presenter;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // A missing key yields DEFAULT_POST_ID, so newInstance's empty Bundle keeps create mode; a
        // null Bundle leaves postId unchanged.
        if (args != null) {
            int value = args.getInt(POST_ID_EXTRA, DEFAULT_POST_ID);
            postId = value;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_post_variation, container, false);
        initView(view);

        // Only edit mode asks the presenter to load the post, and it does so after initView so the
        // fields and adapter already exist for its replies.
        if (postId != DEFAULT_POST_ID) {
            presenter.onCreateView(postId);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus is requested before the keyboard is shown, so typing lands in the title field.
        etPostTitle.requestFocus();

        KeyboardHelper.showSoftwareKeyboard(etPostTitle, handler);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is told the form is going away, and then the keyboard opened in
        // onViewCreated is closed.
        presenter.onDestroyView();
        KeyboardHelper.hideSoftwareKeyboard(getView(), handler);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ivCreate) {
            // Both fields are read at tap time and passed to the presenter as plain strings.
            presenter.onCreatePostClick(etPostTitle.getText().toString(),
                    etPostContent.getText().toString());

        } else if (v.getId() == R.id.ivChooseImage) {
            presenter.onOpenImageSelecting(this);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled and leaves navigation to the presenter.
        presenter.onBackPressed();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Cancelled picks and a null Intent are ignored; ImagePicker.shouldHandle then filters out
        // results that belong to other requests.
        if (resultCode == Activity.RESULT_OK && result != null) {
            if (ImagePicker.shouldHandle(requestCode, resultCode, result)) {
                presenter.onImageSelectingComplete(getLifecycleActivity(), result);
            }
        }
    }

    private void initView(View view) {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle(R.string.need_premium_dialog_please_wait);
        etPostTitle = view.findViewById(R.id.etPostTitle);
        etPostContent = view.findViewById(R.id.etPostContent);
        ivCreate = view.findViewById(R.id.ivCreate);
        // Only the create button is wrapped in DebouncedOnClickListener; the image button uses the
        // fragment directly.
        view.findViewById(R.id.ivCreate).setOnClickListener(new DebouncedOnClickListener(this));
        view.findViewById(R.id.ivChooseImage).setOnClickListener(this);

        // The adapter receives two callbacks: an add action that opens the picker like the image
        // button, and a remove action that passes the item's string to the presenter.
        adapterPostVariationImages = new AdapterPostVariationImages(() ->
                presenter.onOpenImageSelecting(this),
                s -> presenter.onRemoveItem(s));
        RecyclerView rvImages = view.findViewById(R.id.rvImages);
        rvImages.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
        // a full relayout when items change.
        rvImages.setHasFixedSize(true);
        rvImages.setAdapter(adapterPostVariationImages);

    }

    @Override
    public void setIsProgressVisible(boolean visible) {

        // Both branches compare against the dialog's current state, so repeated calls with the
        // same value do nothing and the create button toggles only on a real change.
        if (visible && !progressDialog.isShowing()) {
            changeCreateEnableStatus(false);
            progressDialog.show();
        } else if (!visible && progressDialog.isShowing()) {
            changeCreateEnableStatus(true);
            progressDialog.dismiss();
        }
    }

    @Override
    public void showError(int res) {
        // res is a string resource id, resolved by the Toast.makeText overload that takes an int.
        Toast.makeText(getContext(), res, Toast.LENGTH_LONG).show();
    }

    @Override
    public void addImage(String filePath) {
        adapterPostVariationImages.addItem(filePath);
    }

    @Override
    public void removeImage(String filePath) {
        adapterPostVariationImages.removeItem(filePath);
    }

    @Override
    public void setTitle(String title) {
        etPostTitle.setText(title);
    }

    @Override
    public void setContent(String content) {
        etPostContent.setText(content);
    }

    @Override
    public void hideKeyboard() {
        KeyboardHelper.hideSoftwareKeyboard(getView(), handler);
    }


    private void changeCreateEnableStatus(boolean enableStatus) {
        // Disabled while the progress dialog is showing, so create cannot be tapped again
        // mid-request.
        ivCreate.setEnabled(enableStatus);
    }


}
