/*
 * Shows a user's profile as a paged list of their posts and forwards actions to
 * PresenterUserProfile, which drives the screen through the UserProfileView methods. newInstance
 * puts the user id into the arguments, and setArguments copies it into a field that onViewCreated
 * passes to the presenter. Scrolling toward the end asks the presenter for more posts through an
 * EndlessScrollListener. The presenter's stop, refresh and error callbacks each reset that
 * listener. Post taps, favourites and the edit, delete and complaint menu items go through the
 * inner PostClickListener to the presenter.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostListItem;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterUserProfile;
import com.ralvidor.babyinside.mvp.view.UserProfileView;
import com.ralvidor.babyinside.ui.activity.ActivityBase;
import com.ralvidor.babyinside.ui.adapters.AdapterPosts;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.navigation.BackButtonListener;
import com.ralvidor.babyinside.ui.util.AlertDialogUtil;
import com.ralvidor.babyinside.ui.util.ListUtils;
import com.ralvidor.babyinside.ui.view.EndlessScrollListener;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class FragmentUserProfile extends FragmentBase implements UserProfileView, BackButtonListener {

    /**
     * Bundle key for the user id, written by newInstance and read back in setArguments.
     */
    public static final String USER_ID_EXTRA = "USER_ID_EXTRA";

    /**
     * For example, newInstance(42) attaches arguments holding USER_ID_EXTRA = 42, and the
     * overridden setArguments sets userId to 42 right away.
     */
    public static FragmentUserProfile newInstance(int userId) {
        Bundle b = new Bundle();
        b.putInt(USER_ID_EXTRA, userId);
        FragmentUserProfile f = new FragmentUserProfile();
        f.setArguments(b);
        return f;
    }

    @Inject
    @InjectPresenter
    PresenterUserProfile presenter;
    /**
     * Stays 0 if the arguments are null or lack the key, because getInt defaults to 0.
     */
    private int userId;

    @ProvidePresenter
    PresenterUserProfile getPresenter() {
        // Injection runs here so the presenter field is filled before the binder hands it to Moxy.
        AndroidSupportInjection.inject(this);
        return presenter;
    }

    private AdapterPosts adapterPosts;
    private AdapterPosts.OnPostClickListener postClickListener;
    private EndlessScrollListener loadMoreListener;
    private ProgressDialog progressDialog;
    private ContentLoadingProgressBar clpPostsLoader;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // Reading the id here, rather than in onCreate, sets the field as soon as the
            // arguments are attached.
            userId = args.getInt(USER_ID_EXTRA);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, which runs before onCreateView, so initView can attach the adapter.
        // Because onCreate does not run again when only the view is rebuilt, the adapter and
        // listener are kept across view re-creation.
        postClickListener = new PostClickListener();
        adapterPosts = new AdapterPosts(postClickListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user id is handed over only once the list and loaders exist, so the presenter's
        // first callbacks can fill them.
        presenter.onViewCreated(userId);
    }

    @Override
    public boolean onBackPressed() {
        // The back press is always consumed, and the presenter decides where to navigate.
        presenter.onBackPressed();
        return true;
    }

    @Override
    public void setPosts(List<PostListItem> posts) {
        adapterPosts.setPosts(posts);
    }

    @Override
    public void addPosts(List<PostListItem> posts) {
        adapterPosts.addPosts(posts);
    }

    @Override
    public void setProgressVisible(boolean show) {
        // The dialog changes only when the requested state differs from the current one, so
        // repeated calls do nothing.
        if (show && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!show && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    @Override
    public void setPostLoaderVisibility(boolean show) {
        // ContentLoadingProgressBar may delay its appearance and stay up for a minimum time, so
        // very short loads do not flash.
        if (show) {
            clpPostsLoader.show();
        } else {
            clpPostsLoader.hide();
        }
    }

    @Override
    public void updateUnreadNotificationsCount(int count) {
        // не интересно
    }

    @Override
    public void updatePostFavoritesStatus(int postId, boolean isFavorite) {
        adapterPosts.updatePostFavoritesStatus(postId, isFavorite);
    }

    @Override
    public void deletePost(int postId) {
        adapterPosts.deletePost(postId);
    }

    @Override
    public void showAuthDialog(Runnable successRunnable) {
        // If the activity is missing or is not an ActivityBase, no dialog appears and
        // successRunnable never runs.
        FragmentActivity activity = getLifecycleActivity();
        if (activity instanceof ActivityBase) {
            ((ActivityBase) activity).showAuthDialog(successRunnable);
        }
    }

    @Override
    public void stopPostsLoading() {
        // stopPostsLoading, refreshDone and setErrorVisibility all end in the same cancelLoading
        // call, so each of these presenter outcomes resets the scroll listener in the same way.
        loadMoreListener.cancelLoading();
    }

    @Override
    public void refreshDone() {
        loadMoreListener.cancelLoading();
    }

    @Override
    public void setErrorVisibility(boolean show, boolean isNetworkError, int errorTextRes, int errorSubtextRes) {
        loadMoreListener.cancelLoading();
    }

    @Override
    public void showComplainSendMessage() {
        Toast.makeText(getContext(), "Претензия успешно отправлена", Toast.LENGTH_LONG).show();
    }

    @Override
    public void updatePostsFooterVisibility(boolean show) {
        if (show) {
            // Footer visibility is delegated to the adapter; each call adds or removes the footer
            // once.
            adapterPosts.addFooter();
        } else {
            adapterPosts.removeFooter();
        }
    }

    @Override
    public void updateUserName(String userName) {
        // runOnUiThread keeps the title update on the main thread even if the presenter calls from
        // another thread. getLifecycleActivity must be non-null when this is called.
        getLifecycleActivity().runOnUiThread(() -> updateTitle(getView(), userName));
    }

    private void initView(View view) {
        progressDialog = new ProgressDialog(getContext());
        // The dialog and the loader must exist before the presenter can call setProgressVisible or
        // setPostLoaderVisibility from onViewCreated.
        clpPostsLoader = view.findViewById(R.id.clpPostLoader);

        RecyclerView rvPosts = view.findViewById(R.id.rvPosts);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        loadMoreListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // Posting to rvPosts runs the presenter call after the current scroll callback.
                // RecyclerView does not allow adapter changes, such as adding a footer, during
                // that callback.
                rvPosts.post(() -> presenter.onLoadMorePosts());
            }
        };
        // This is the same layout manager the listener was built with, so the listener's position
        // checks refer to this list.
        rvPosts.setLayoutManager(layoutManager);
        rvPosts.addOnScrollListener(loadMoreListener);
        rvPosts.setAdapter(adapterPosts);
        rvPosts.addOnScrollListener(loadMoreListener);
        ListUtils.disableChangeAnimation(rvPosts);
    }

    /**
     * An inner, non-static class, so each handler reaches the fragment's presenter field and
     * context.
     */
    class PostClickListener implements AdapterPosts.OnPostClickListener {

        @Override
        public void onFavoritesClick(int postId, boolean inFavorites) {
            presenter.onPostFavoritesClick(postId, inFavorites);
        }

        @Override
        public void onPostOpen(int postId, boolean isHeader) {
            presenter.onPostOpenClick(postId, isHeader);
        }

        @Override
        public void onPostActionsOpen(View anchor, int postId, boolean isHeader) {
            PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
            popupMenu.inflate(R.menu.post_actions);

            // TODO: отрефакторить бы надо...
            if (isHeader) {
                // Header items hide edit and delete, and other posts show them. Both branches set
                // visibility explicitly, so the result does not depend on the menu resource's
                // defaults.
                popupMenu.getMenu().findItem(R.id.action_edit).setVisible(false);
                popupMenu.getMenu().findItem(R.id.action_delete).setVisible(false);
            } else {
                popupMenu.getMenu().findItem(R.id.action_edit).setVisible(true);
                popupMenu.getMenu().findItem(R.id.action_delete).setVisible(true);
            }

            popupMenu.setOnMenuItemClickListener(item -> {
                // Returns true for handled items; unknown ids return false, so the menu treats
                // them as unhandled.
                switch (item.getItemId()) {
                    case R.id.action_edit:
                        presenter.onPostEditClick(postId);
                        return true;
                    case R.id.action_delete:
                        // Deleting needs confirmation: only the OK button calls the presenter, and
                        // No just closes the dialog.
                        new AlertDialog.Builder(getLifecycleActivity())
                                .setTitle(R.string.post_delete_title)
                                .setPositiveButton(R.string.common_ok, (dialog, which) -> presenter.onPostDeleteClick(postId))
                                .setNegativeButton(R.string.common_no, (dialog, which) -> dialog.dismiss())
                                .create()
                                .show();
                        return true;
                    case R.id.action_complain:
                        // The complaint dialog starts with an empty input, and its title and
                        // buttons are upper-cased string resources.
                        AlertDialogUtil.showInputAlertDialog(getLifecycleActivity(),
                                getString(R.string.common_add).toUpperCase(),
                                getString(R.string.common_ok).toUpperCase(),
                                getString(R.string.common_cancel).toUpperCase(),
                                "",
                                getString(R.string.calendar_post_complain_input_hint),
                                new AlertDialogUtil.DialogClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, String inputResult) {
                                        // Null or empty input shows a toast and leaves the dialog
                                        // open. Any non-empty text, even spaces, closes it and
                                        // sends the complaint for this postId.
                                        if (TextUtils.isEmpty(inputResult)) {
                                            Toast.makeText(getLifecycleActivity(), R.string.hostpital_bag_thing_dialog_empty_input, Toast.LENGTH_LONG).show();
                                        } else {
                                            dialog.dismiss();
                                            presenter.onCreateComplain(postId, inputResult);
                                        }
                                    }
                                });
                        return true;
                    default:
                        return false;
                }
            });
            // Shown only after the click listener is set, so the first tap on an item is handled.
            popupMenu.show();
        }

        @Override
        public void onPostHeaderAvatarOpen(String avatarUrl) {
            presenter.onOpenUserAvatar(avatarUrl);
        }
    }

}
