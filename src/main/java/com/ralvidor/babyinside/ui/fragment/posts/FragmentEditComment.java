/*
 * Screen for editing the text of an existing comment or reply. newInstance stores the comment and
 * the mode ordinal in the arguments, and setArguments reads them back into fields. The view reuses
 * the create-comment layout, pre-fills the editor with the comment's content and opens the
 * keyboard. On send, the comment id and the edited text go to the presenter, which controls the
 * progress dialog and calls backToPrevScreen when it is done.
 */
package com.ralvidor.babyinside.ui.fragment.posts;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.data.model.posts.PostComment;
import com.ralvidor.babyinside.mvp.presenter.posts.PresenterEditComment;
import com.ralvidor.babyinside.mvp.view.EditCommentView;
import com.ralvidor.babyinside.ui.fragment.FragmentBase;
import com.ralvidor.babyinside.ui.util.KeyboardHelper;
import com.ralvidor.babyinside.ui.view.DebouncedOnClickListener;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class FragmentEditComment extends FragmentBase implements EditCommentView {

    private static final String COMMENT_EXTRA = "COMMENT_EXTRA";
    /**
     * Holds the EditMode ordinal despite its name; it must stay the same key in newInstance and
     * setArguments.
     */
    private static final String CREATE_MODE_EXTRA = "CREATE_MODE_EXTRA";

    /**
     * Injected inside providePresenter, then replaced by the binder with the instance the MVP
     * library keeps.
     */
    @Inject
    @InjectPresenter
    PresenterEditComment presenter;

    @ProvidePresenter
    PresenterEditComment providePresenter() {
        // Injection has to run before the return, or a null presenter would be handed to the
        // library.
        AndroidSupportInjection.inject(this);
        return presenter;
    }

    public static FragmentEditComment newInstance(PostComment comment, EditMode editMode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(COMMENT_EXTRA, comment);
        // The ordinal is decoded with EditMode.values(), so the order of the enum constants is
        // part of the stored format.
        bundle.putInt(CREATE_MODE_EXTRA, editMode.ordinal());

        FragmentEditComment fragmentEditComment = new FragmentEditComment();
        fragmentEditComment.setArguments(bundle);

        return fragmentEditComment;
    }

    private PostComment comment;
    private EditMode editMode;
    private Handler handler;
    private ProgressDialog progressDialog;

    private AppCompatImageView ivAppbarSend;
    private AppCompatEditText etComment;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // With null arguments, comment and editMode stay null.
        if (args == null) return;

        this.comment = (PostComment) args.getSerializable(COMMENT_EXTRA);
        // A missing key defaults to ordinal 0, which is Comment.
        this.editMode = EditMode.values()[args.getInt(CREATE_MODE_EXTRA, 0)];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onViewCreated passes it to KeyboardHelper.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares the create-comment layout, so it uses the same etComment and ivAppbarSend ids.
        View view = inflater.inflate(R.layout.fragment_create_comment, container, false);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle(R.string.need_premium_dialog_please_wait);
        etComment = view.findViewById(R.id.etComment);
        ivAppbarSend = view.findViewById(R.id.ivAppbarSend);

        view.findViewById(R.id.ivAppbarSend).setOnClickListener(new DebouncedOnClickListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires comment to have been set through the arguments, because its content seeds the
        // editor.
        etComment.setText(comment.getContent());
        etComment.requestFocus();
        KeyboardHelper.showSoftwareKeyboard(etComment, handler);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.ivAppbarSend) {
            // Only the comment id and the new text are sent; the mode affects nothing but the
            // title.
            presenter.onEditCommentClick(comment.getId(), etComment.getText().toString());
        }
    }

    @Override
    protected String getAppbarTitle() {
        if (editMode == EditMode.Comment) return getString(R.string.comment_edit_title);
        else if (editMode == EditMode.Reply) return getString(R.string.reply_edit_title);
        else throw new IllegalArgumentException("Invalid editMode[" + editMode + "]");
    }

    @Override
    public void backToPrevScreen() {
        // Unlike the create screen, this one returns without a toast.
        onBackPress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the dialog and re-enables send as the view is destroyed.
        setIsProgressVisible(false);
        KeyboardHelper.hideSoftwareKeyboard(getView(), handler);
    }

    @Override
    public void setIsProgressVisible(boolean value) {
        // Disables send while the dialog is showing, so a second edit request cannot start
        // mid-request.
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

    public enum EditMode {
        Comment, Reply
    }
}
