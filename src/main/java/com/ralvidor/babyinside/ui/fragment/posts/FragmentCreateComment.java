/*
 * Screen for writing either a new comment on a post or a reply to an existing comment. The static
 * factories pack the post id, the comment id, the mode ordinal and an optional user into the
 * arguments bundle, and setArguments unpacks them into fields. The presenter comes from
 * providePresenter, which injects the fragment and returns the injected field. Tapping the send
 * icon hands the typed text to the presenter for the current mode. The presenter then drives the
 * progress dialog through setIsProgressVisible and closes the screen through backToPrevScreen. The
 * dialog and views are created in onCreateView, so setIsProgressVisible only works after that.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.user.User;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterCreateComment;
import com.ralvidor.babyinside.mvp.view.CreateCommentView;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.util.KeyboardHelper;
import com.ralvidor.babyinside.ui.view.DebouncedOnClickListener;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class FragmentCreateComment extends FragmentBase implements CreateCommentView {

    /**
     * Bundle keys written by newInstance and read back in setArguments; both sides must use the
     * same constants.
     */
    private static final String POST_ID_EXTRA = "POST_ID_EXTRA";
    private static final String COMMENT_ID_EXTRA = "COMMENT_ID_EXTRA";
    private static final String USER_EXTRA = "USER_EXTRA";
    private static final String CREATE_MODE_EXTRA = "CREATE_MODE_EXTRA";

    /**
     * Filled by dependency injection inside providePresenter, then overwritten by the presenter
     * binder with whatever instance the MVP library keeps for this view.
     */
    @Inject
    @InjectPresenter
    PresenterCreateComment presenter;

    @ProvidePresenter
    PresenterCreateComment providePresenter() {
        // Injection must run here, because otherwise the field would still be null when it is
        // returned.
        AndroidSupportInjection.inject(this);
        return presenter;
    }

    public static FragmentCreateComment newInstance(int postId) {
        // A plain comment has no target comment or user, so -1 and null are passed.
        return newInstance(postId, -1, null, CreateMode.Comment);
    }

    public static FragmentCreateComment newInstance(int postId, int commentId, User user) {
        return newInstance(postId, commentId, user, CreateMode.Reply);
    }

    /**
     * The mode is stored as its ordinal and decoded with CreateMode.values(), so reordering the
     * enum constants changes the meaning of stored arguments; for example, Reply is stored as 1
     * and read back as values()[1].
     */
    private static FragmentCreateComment newInstance(int postId, int commentId, User user, CreateMode createMode) {
        Bundle bundle = new Bundle();
        bundle.putInt(POST_ID_EXTRA, postId);
        bundle.putInt(COMMENT_ID_EXTRA, commentId);
        bundle.putInt(CREATE_MODE_EXTRA, createMode.ordinal());
        // The user key is written only when a user is given, so setArguments then reads null.
        if (user != null) bundle.putSerializable(USER_EXTRA, user);

        FragmentCreateComment fragmentCreateComment = new FragmentCreateComment();
        fragmentCreateComment.setArguments(bundle);

        return fragmentCreateComment;
    }

    private int postId;
    private int commentId;
    private User user;
    private CreateMode createMode;
    private Handler handler;
    private ProgressDialog progressDialog;

    private AppCompatImageView ivAppbarSend;
    private AppCompatEditText etComment;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // With null arguments the fields keep their defaults: the ids stay 0 and createMode stays
        // null.
        if (args == null) return;

        this.postId = args.getInt(POST_ID_EXTRA, -1);
        this.commentId = args.getInt(COMMENT_ID_EXTRA, -1);
        // A missing mode key falls back to ordinal 0, which is Comment.
        this.createMode = CreateMode.values()[args.getInt(CREATE_MODE_EXTRA, 0)];
        this.user = (User) args.getSerializable(USER_EXTRA);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it already exists when onViewCreated and onDestroyView pass it to
        // KeyboardHelper.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_comment, container, false);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle(R.string.need_premium_dialog_please_wait);
        etComment = view.findViewById(R.id.etComment);
        ivAppbarSend = view.findViewById(R.id.ivAppbarSend);

        // The debounced listener forwards taps to this fragment's onClick.
        view.findViewById(R.id.ivAppbarSend).setOnClickListener(new DebouncedOnClickListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus is requested first so that the keyboard opens for this field.
        etComment.requestFocus();
        KeyboardHelper.showSoftwareKeyboard(etComment, handler);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The text is read at tap time and passed on unchanged, even when it is empty.
        if (v.getId() == R.id.ivAppbarSend) {
            if (createMode == CreateMode.Comment)
                presenter.onCreateCommentClick(postId, etComment.getText().toString());
            else if (createMode == CreateMode.Reply)
                presenter.onCreateReplyClick(postId, commentId, etComment.getText().toString(), user);
        }
    }

    @Override
    protected String getAppbarTitle() {
        if (createMode == CreateMode.Comment) return getString(R.string.comment_create_title);
        else if (createMode == CreateMode.Reply) return getString(R.string.comment_reply_title);
        else throw new IllegalArgumentException("Invalid createMode[" + createMode + "]");
    }

    @Override
    public void backToPrevScreen() {
        // Only the create screen shows a success toast before returning.
        Toast.makeText(requireContext(), getString(R.string.comment_create_success), Toast.LENGTH_SHORT).show();
        onBackPress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the dialog and re-enables send when the view goes away, so no dialog outlives the
        // screen.
        setIsProgressVisible(false);
        KeyboardHelper.hideSoftwareKeyboard(getView(), handler);
    }

    @Override
    public void setIsProgressVisible(boolean value) {
        // Send stays disabled while the dialog is shown, which blocks a second submission while
        // one is in progress.
        if (value) {
            changeSendEnableStatus(false);
            progressDialog.show();
        } else {
            changeSendEnableStatus(true);
            progressDialog.dismiss();
        }
    }

    private void changeSendEnableStatus(boolean enable) {
        ivAppbarSend.setEnabled(enable);
    }

    public enum CreateMode {
        Comment, Reply
    }
}
