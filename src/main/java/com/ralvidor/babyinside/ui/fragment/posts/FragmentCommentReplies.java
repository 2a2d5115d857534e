/*
 * Shows the replies to one comment of a post as an endlessly scrolling list and forwards each user
 * action to PresenterCommentsReplies. The post id and parent comment arrive as arguments; the
 * presenter is created through the @ProvidePresenter method, which runs Dagger injection, and
 * pushes list changes back through the CommentRepliesView methods. The adapter is made once in
 * onCreate and survives view recreation, so on a recreated view the fragment asks only for the
 * visible range instead of starting a new load. Comment actions from the list arrive via the inner
 * PostActionClickListener, which shows popups and dialogs before calling the presenter.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCommentsReplies;
import com.ralvidor.babyinside.mvp.view.CommentRepliesView;
import com.ralvidor.babyinside.ui.adapters.AdapterPostContent;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.navigation.BackButtonListener;
import com.ralvidor.babyinside.ui.util.AlertDialogUtil;
import com.ralvidor.babyinside.ui.util.ListUtils;
import com.ralvidor.babyinside.ui.view.EndlessScrollListener;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentCommentReplies extends FragmentBase implements CommentRepliesView, BackButtonListener {

    private static final String POST_ID_EXTRA = "POST_ID_EXTRA";
    private static final String PARENT_COMMENT_EXTRA = "PARENT_COMMENT_EXTRA";

    private RecyclerView rvComments;

    /**
     * Both annotations are needed: Moxy decides when to create and bind this field, and Dagger
     * fills it when providePresenter runs the injection.
     */
    @InjectPresenter
    @Inject PresenterCommentsReplies presenter;

    private int postId;
    private PostComment parent;
    private boolean isFirstLoad;
    private AdapterPostContent adapterComments;
    private EndlessScrollListener loadMoreListener;
    private PostActionClickListener postActionClickListener;
    private LinearLayoutManager commentsLayoutManager;
    private ProgressDialog progressDialog;

    @ProvidePresenter
    PresenterCommentsReplies providePresenter() {
        // Injection writes the presenter field, and the next line returns that same instance to
        // Moxy.
        AndroidSupportInjection.inject(this);
        return presenter;
    }

    public static FragmentCommentReplies newInstance(int postId, PostComment parentComment) {
        Bundle bundle = new Bundle();
        bundle.putInt(POST_ID_EXTRA, postId);
        bundle.putSerializable(PARENT_COMMENT_EXTRA, parentComment);
        FragmentCommentReplies fragment = new FragmentCommentReplies();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        // The fields are refreshed on every call with a non-null bundle; a null bundle keeps the
        // previous postId and parent.
        super.setArguments(args);
        if (args != null) {
            postId = args.getInt(POST_ID_EXTRA);
            parent = (PostComment) args.getSerializable(PARENT_COMMENT_EXTRA);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postActionClickListener = new PostActionClickListener();
        // The presenter must already be assigned at this point, otherwise this call throws a
        // NullPointerException; the adapter is built once here so its content survives a destroyed
        // and recreated view.
        adapterComments = new AdapterPostContent(postActionClickListener, presenter.isBreathTrainingAvailable());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment_replies, container, false);
        initViews(rootView);
        // Despite its name, isFirstLoad becomes true after the first view is created, so only that
        // first onCreateView starts the presenter's initial load.
        if (!isFirstLoad) {
            isFirstLoad = true;
            presenter.onCreateView(postId, parent);
        } else {
            // Posted so the positions are read after the list has been laid out; before that both
            // lookups give RecyclerView.NO_POSITION. With items 3 to 8 visible this calls
            // onLoadRange(3, 5).
            rvComments.post(() -> {
                int firstVisiblePosition = commentsLayoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = commentsLayoutManager.findLastVisibleItemPosition();
                int visibleItemsCount = lastVisiblePosition - firstVisiblePosition;
                presenter.onLoadRange(firstVisiblePosition, visibleItemsCount);
            });
        }

        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press; the presenter decides what happens next.
        presenter.onBackPressed();
        return true;
    }

    @Override
    protected String getAppbarTitle() {
        return getString(R.string.comment_replies_title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.llOpenSendReply) {
            // Requires a non-null parent from the arguments; the reply opened here is addressed to
            // the parent comment's author.
            presenter.onOpenCreateReply(parent.getUser());
        }
    }

    private void initViews(View rootView) {
        // A new progress dialog and scroll listener are made for every view, while the adapter
        // attached below is the one kept from onCreate.
        progressDialog = new ProgressDialog(getContext());

        rootView.findViewById(R.id.llOpenSendReply).setOnClickListener(this);
        rvComments = rootView.findViewById(R.id.rvComments);
        commentsLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvComments.setLayoutManager(commentsLayoutManager);
        rvComments.addOnScrollListener(loadMoreListener = new EndlessScrollListener(commentsLayoutManager) {
            @Override
            public void onLoadMore() {
                presenter.onLoadMore();
            }
        });

        rvComments.setAdapter(adapterComments);
        ListUtils.disableChangeAnimation(rvComments);
    }

    @Override
    public void addComments(List<PostComment> comments) {
        // Also done on error in showCommentsLoadError, so the scroll listener's loading state ends
        // however a page request finishes.
        loadMoreListener.cancelLoading();
        // A copy is passed, so the adapter does not share the presenter's list.
        adapterComments.addContent(new ArrayList<>(comments));
    }

    @Override
    public void updatePostInfoFavoritesStatus(boolean inFavorites) {
        adapterComments.updatePostInfoFavoritesStatus(inFavorites);
    }

    @Override
    public void updatePostFooterVisibility(boolean visible) {
        if (visible) {
            adapterComments.addFooter();
        } else {
            adapterComments.removeFooter();
        }
    }

    @Override
    public void deleteItem(int position) {
        adapterComments.deleteItem(position);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        // The isShowing checks make repeated calls with the same value do nothing; hide keeps the
        // dialog object for the next show.
        if (isVisible && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!isVisible && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    @Override
    public void showComplainSendMessage() {
        Toast.makeText(getContext(), "Претензия успешно отправлена", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCommentsLoadError() {
        loadMoreListener.cancelLoading();
    }

    /**
     * Receives actions from the adapter rows and turns each into a presenter call, adding a popup
     * or dialog first where confirmation or input is needed.
     */
    class PostActionClickListener implements AdapterPostContent.PostActionClickListener {

        private PostActionClickListener() {}

        @Override
        public void onReplyClick(int postId, User user) {
            presenter.onOpenCreateReply(user);
        }

        @Override
        public void onClickImages(ArrayList<String> imagesUrls) {
            presenter.onOpenPostImages(imagesUrls);
        }

        @Override
        public void onFavoritesClick(int postId, boolean isFavorite) {
            presenter.onChangeFavoritesStatus(postId, isFavorite);
        }

        @Override
        public void onClickPostMore(int postId, View view) {

        }

        @Override
        public void onOpenUserProfile(User user) {
            presenter.onOpenUserProfile(user.getId());
        }

        @Override
        public void onClickCommentMore(PostComment comment, View view) {
            PopupMenu popup = new PopupMenu(getContext(), view);
            popup.inflate(R.menu.post_actions);

            // Edit and delete are offered only for comments that are not feed items; complain is
            // always offered.
            popup.getMenu().findItem(R.id.action_edit).setVisible(!comment.isFeed());
            popup.getMenu().findItem(R.id.action_delete).setVisible(!comment.isFeed());

            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_complain:
                        AlertDialogUtil.showInputAlertDialog(getLifecycleActivity(),
                                getString(R.string.common_add).toUpperCase(),
                                getString(R.string.common_ok).toUpperCase(),
                                getString(R.string.common_cancel).toUpperCase(),
                                "", getString(R.string.calendar_post_complain_input_hint), new AlertDialogUtil.DialogClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, String content) {
                                        // On empty input the dialog stays open and only a toast is
                                        // shown; it is dismissed, and the complaint sent, only
                                        // when there is text.
                                        if (TextUtils.isEmpty(content)) {
                                            Toast.makeText(getLifecycleActivity(), R.string.hostpital_bag_thing_dialog_empty_input, Toast.LENGTH_LONG).show();
                                        } else {
                                            dialog.dismiss();
                                            presenter.onCreateComplain(comment.getId(), content);
                                        }
                                    }
                                });
                        // Returning true marks the menu item as handled; unknown items fall to
                        // default and return false.
                        return true;
                    case R.id.action_edit:
                        presenter.onEditComment(comment);
                        return true;
                    case R.id.action_delete:
                        new AlertDialog.Builder(getLifecycleActivity())
                                .setTitle(R.string.post_delete_title)
                                .setPositiveButton(R.string.common_ok, (di, i) -> presenter.onDeleteComment(comment.getId()))
                                .setNegativeButton(R.string.common_no, (di, i) -> di.dismiss())
                                .create()
                                .show();
                        return true;
                    default:
                        return false;
                }
            });
            popup.show();
        }

        @Override
        public void onShowAnswersClick(PostComment comment) {}

        @Override
        public boolean isNeedHideReply() {
            // Answers true on every call.
            return true;
        }
    }
}
