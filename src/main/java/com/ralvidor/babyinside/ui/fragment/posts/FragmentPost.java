/*
 * Shows one post and its comments in a RecyclerView and acts as the PostView that PresenterPost
 * drives. The post id and feed flag travel in the fragment arguments and are copied into fields by
 * setArguments. The first onCreateView asks the presenter for the whole post. Later view rebuilds
 * ask only for the visible range, and scrolling to the end asks for more. The presenter answers
 * through the view methods that add or delete items, toggle the footer and progress, and show
 * messages. Clicks from the adapter go through PostActionClickListener, which opens popup menus
 * and dialogs and forwards each choice to the presenter.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.posts.PostContent;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterPost;
import com.ralvidor.babyinside.mvp.view.PostView;
import com.ralvidor.babyinside.ui.activity.ActivityBase;
import com.ralvidor.babyinside.ui.adapters.AdapterPostContent;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.navigation.BackButtonListener;
import com.ralvidor.babyinside.ui.util.AlertDialogUtil;
import com.ralvidor.babyinside.ui.util.KeyboardHelper;
import com.ralvidor.babyinside.ui.util.ListUtils;
import com.ralvidor.babyinside.ui.view.EndlessScrollListener;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentPost extends FragmentBase implements PostView, BackButtonListener {

    /**
     * Bundle keys shared by newInstance and setArguments.
     */
    private static final String POST_ID_EXTRA = "POST_ID_EXTRA";
    private static final String IS_FEED_EXTRA = "IS_FEED_EXTRA";

    /**
     * Carries both Dagger and MVP annotations: providePresenter fills it through injection, and
     * the MVP binder later assigns the instance it kept back onto it.
     */
    @Inject
    @InjectPresenter
    PresenterPost presenter;

    private ProgressDialog progressDialog;
    private AdapterPostContent adapterPostContent;

    /**
     * Filled from the arguments. When isFeed is true, the post popup hides its edit and delete
     * items.
     */
    private int postId;
    private boolean isFeed;

    private RecyclerView rvPostContents;
    private LinearLayoutManager postLayoutManager;
    private EndlessScrollListener loadMoreListener;
    /**
     * False until the first onCreateView sets it. As a fragment field it outlives its views, so a
     * rebuilt view takes the reload-visible-range branch instead of loading everything again.
     */
    private boolean isFirstLoad;

    /**
     * Built in onCreate on the thread that runs onCreate, and used only to hide the soft keyboard.
     */
    private Handler handler;

    @ProvidePresenter
    PresenterPost providePresenter() {
        AndroidSupportInjection.inject(this);
        return presenter;
    }

    /**
     * Putting the values into a Bundle, rather than only into fields, keeps them in the fragment's
     * arguments. The setArguments override copies them into postId and isFeed at once.
     */
    public static FragmentPost newInstance(int postId, boolean isFeed) {
        Bundle args = new Bundle();
        args.putInt(POST_ID_EXTRA, postId);
        args.putBoolean(IS_FEED_EXTRA, isFeed);
        FragmentPost fragment = new FragmentPost();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            postId = args.getInt(POST_ID_EXTRA);
            isFeed = args.getBoolean(IS_FEED_EXTRA);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapterPostContent = new AdapterPostContent(
                new PostActionClickListener(),
                () -> presenter.trackAdsLoad(),
                presenter.isBreathTrainingAvailable()
        );
        handler = new Handler();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        KeyboardHelper.hideSoftwareKeyboard(getView(), handler);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        initView(view);
        if (!isFirstLoad) {
            isFirstLoad = true;
            presenter.loadPostContent(postId, isFeed);
        } else {
            // view recreated: reload only the currently visible range
            rvPostContents.post(() -> {
                int firstPosition = postLayoutManager.findFirstVisibleItemPosition();
                int lastPosition = postLayoutManager.findLastVisibleItemPosition();
                presenter.loadRange(firstPosition, lastPosition - firstPosition);
            });
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.llOpenSendComment) {
            presenter.openCreateComment();
        }
    }

    @Override
    public boolean onBackPressed() {
        presenter.backClick();
        return true;
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.post_title);
    }

    /**
     * Builds a new progress dialog and scroll listener for each view. The listener is stored so
     * that cancelContentLoading reaches the one attached to the current list.
     */
    private void initView(View view) {
        progressDialog = new ProgressDialog(getContext());
        view.findViewById(R.id.llOpenSendComment).setOnClickListener(this);
        postLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvPostContents = view.findViewById(R.id.rvPostComments);
        rvPostContents.addOnScrollListener(loadMoreListener = new EndlessScrollListener(postLayoutManager) {
            @Override
            public void onLoadMore() {
                // Posting moves loadMore, and the adapter changes it leads to, out of the scroll
                // callback and onto a later message.
                rvPostContents.post(() -> presenter.loadMore());
            }
        });
        // The listener was built with this same layout manager, so it reads the positions of this
        // list.
        rvPostContents.setLayoutManager(postLayoutManager);
        rvPostContents.setAdapter(adapterPostContent);

        ListUtils.disableChangeAnimation(rvPostContents);
    }

    @Override
    public void addItems(List<PostContent> items) {
        // Appends through the adapter, which outlives individual views.
        adapterPostContent.addContent(items);
    }

    @Override
    public void deleteItem(int position) {
        adapterPostContent.deleteItem(position);
    }

    @Override
    public void cancelContentLoading() {
        loadMoreListener.cancelLoading();
    }

    @Override
    public void showAuthDialog(Runnable onLoginDestination) {
        final FragmentActivity activity = getLifecycleActivity();
        if (activity instanceof ActivityBase) {
            ((ActivityBase) activity).showAuthDialog(onLoginDestination);
        }
    }

    @Override
    public void updatePostFavoritesStatus(boolean isActive) {
        adapterPostContent.updatePostInfoFavoritesStatus(isActive);
    }

    @Override
    public void updatePostFooterVisibility(boolean isVisible) {
        // The adapter keeps the footer, so this only adds or removes it.
        if (isVisible) {
            adapterPostContent.addFooter();
        } else {
            adapterPostContent.removeFooter();
        }
    }

    @Override
    public void setProgressVisible(boolean isActive) {
        if (isActive && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!isActive && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    @Override
    public void showComplainSendMessage() {
        // Uses a fixed literal rather than a string resource.
        Toast.makeText(
                getContext(),
                "Претензия успешно отправлена",
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * Its constructor is private, so only FragmentPost creates it, once, in onCreate. Every
     * callback reaches the enclosing fragment's presenter.
     */
    class PostActionClickListener implements AdapterPostContent.PostActionClickListener {

        private PostActionClickListener() {}

        @Override
        public void onReplyClick(int commentId, User user) {
            // Only the comment id is forwarded; the user argument is not used.
            presenter.openCreateReply(commentId);
        }

        @Override
        public void onShowAnswersClick(PostComment parentComment) {
            presenter.openShowReplies(parentComment);
        }

        @Override
        public void onClickImages(ArrayList<String> imagesUrls) {
            presenter.openPostImages(imagesUrls);
        }

        @Override
        public void onFavoritesClick(int postId, boolean isAdd) {
            presenter.changeFavoritesStatus(postId, isAdd);
        }

        @Override
        public void onOpenUserProfile(User user) {
            presenter.openUserProfile(user.getId());
        }

        @Override
        public boolean isNeedHideReply() {
            return false;
        }

        @Override
        public void onClickPostMore(int postId, View view) {
            PopupMenu popup = new PopupMenu(getContext(), view);
            popup.inflate(R.menu.post_actions);

            popup.getMenu()
                    .findItem(R.id.action_edit)
                    .setVisible(!isFeed);

            popup.getMenu()
                    .findItem(R.id.action_delete)
                    .setVisible(!isFeed);

            popup.setOnMenuItemClickListener
                    (item -> {
                        switch (item.getItemId()) {
                            case R.id.action_edit:
                                presenter.editPost(postId);
                                return true;
                            case R.id.action_complain:
                                // Only non-empty text dismisses the dialog and sends the
                                // complaint; empty input just shows a toast.
                                AlertDialogUtil.showInputAlertDialog(
                                        getLifecycleActivity(),
                                        getString(R.string.common_add).toUpperCase(),
                                        getString(R.string.common_ok).toUpperCase(),
                                        getString(R.string.common_cancel).toUpperCase(),
                                        "",
                                        getString(R.string.calendar_post_complain_input_hint),
                                        new AlertDialogUtil.DialogClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, String editTextValue) {
                                                if (TextUtils.isEmpty(editTextValue)) {
                                                    Toast.makeText(getLifecycleActivity(), R.string.hostpital_bag_thing_dialog_empty_input, Toast.LENGTH_LONG).show();
                                                } else {
                                                    dialog.dismiss();
                                                    presenter.createComplain(postId, editTextValue);
                                                }
                                            }
                                        }
                                );
                                return true;
                            case R.id.action_delete:

                                // Deletion runs only from the positive button; the negative button
                                // just dismisses.
                                final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        presenter.deletePost(postId);
                                    }
                                };

                                new AlertDialog.Builder(getLifecycleActivity())
                                        .setTitle(R.string.post_delete_title)
                                        .setPositiveButton(R.string.common_ok, dialogClickListener)
                                        .setNegativeButton(R.string.common_no, (dialog, which) -> dialog.dismiss())
                                        .create()
                                        .show();

                                return true;
                            // Returning false leaves unhandled menu items to the PopupMenu's
                            // default handling.
                            default:
                                return false;
                        }
                    });

            popup.show();
        }

        @Override
        public void onClickCommentMore(PostComment comment, View view) {
            PopupMenu popup = new PopupMenu(getContext(), view);
            popup.inflate(R.menu.post_actions);

            popup.getMenu()
                    .findItem(R.id.action_edit)
                    .setVisible(!comment.isFeed());

            popup.getMenu()
                    .findItem(R.id.action_delete)
                    .setVisible(!comment.isFeed());

            popup.setOnMenuItemClickListener
                    (item -> {
                        switch (item.getItemId()) {
                            case R.id.action_edit:
                                presenter.editComment(comment);
                                return true;
                            case R.id.action_complain:
                                AlertDialogUtil.showInputAlertDialog(
                                        getLifecycleActivity(),
                                        getString(R.string.common_add).toUpperCase(),
                                        getString(R.string.common_ok).toUpperCase(),
                                        getString(R.string.common_cancel).toUpperCase(),
                                        "",
                                        getString(R.string.calendar_post_complain_input_hint),
                                        new AlertDialogUtil.DialogClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, String editTextValue) {
                                                if (TextUtils.isEmpty(editTextValue)) {
                                                    Toast.makeText(getLifecycleActivity(), R.string.hostpital_bag_thing_dialog_empty_input, Toast.LENGTH_LONG).show();
                                                } else {
                                                    dialog.dismiss();
                                                    // Complaints about comments go through the same
                                                    // createComplain call as posts, passing the comment
                                                    // id in place of a post id.
                                                    presenter.createComplain(comment.getId(), editTextValue);
                                                }
                                            }
                                        }
                                );
                                return true;
                            case R.id.action_delete:

                                final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        presenter.deleteComment(comment.getId());
                                    }
                                };

                                new AlertDialog.Builder(getLifecycleActivity())
                                        .setTitle(R.string.post_delete_title)
                                        .setPositiveButton(R.string.common_ok, dialogClickListener)
                                        .setNegativeButton(R.string.common_no, (dialog, which) -> dialog.dismiss())
                                        .create()
                                        .show();

                                return true;
                            default:
                                return false;
                        }
                    });

            popup.show();
        }
    }
}
