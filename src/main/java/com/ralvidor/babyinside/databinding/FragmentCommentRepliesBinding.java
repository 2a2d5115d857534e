/*
 * Binds the fragment_comment_replies layout to typed fields for the rvComments list, the
 * ivSendComment button, the tvSendComment text and the llOpenSendReply container. inflate builds
 * the view unattached, adds it to the parent only when asked, and then passes it to bind. bind
 * looks up the four ids in turn and throws on the first one missing. The root is cast rather than
 * looked up, so it must be a RelativeLayout.
 */
package com.ralvidor.babyinside.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvidor.babyinside.R;

public final class FragmentCommentRepliesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton ivSendComment;

  @NonNull
  public final LinearLayout llOpenSendReply;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final AppCompatTextView tvSendComment;

  private FragmentCommentRepliesBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppCompatImageButton ivSendComment,
      @NonNull final LinearLayout llOpenSendReply, @NonNull final RecyclerView rvComments,
      @NonNull final AppCompatTextView tvSendComment) {
    this.rootView = rootView;
    this.ivSendComment = ivSendComment;
    this.llOpenSendReply = llOpenSendReply;
    this.rvComments = rvComments;
    this.tvSendComment = tvSendComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentRepliesBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentRepliesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs; attaching
    // here would return the parent instead.
    final View root = inflater.inflate(R.layout.fragment_comment_replies, parent, false);
    // Needs a non-null parent when the flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentRepliesBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    // If llOpenSendReply and rvComments are both absent, the error names only llOpenSendReply,
    // because it is looked up first.
    missingId: {
      id = R.id.ivSendComment;
      final AppCompatImageButton ivSendComment = rootView.findViewById(id);
      if (ivSendComment == null) {
        break missingId;
      }

      id = R.id.llOpenSendReply;
      final LinearLayout llOpenSendReply = rootView.findViewById(id);
      if (llOpenSendReply == null) {
        break missingId;
      }

      id = R.id.rvComments;
      final RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      final AppCompatTextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      return new FragmentCommentRepliesBinding((RelativeLayout) rootView, ivSendComment,
          llOpenSendReply, rvComments, tvSendComment);
    }
    // Turns the saved numeric id into its full resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
