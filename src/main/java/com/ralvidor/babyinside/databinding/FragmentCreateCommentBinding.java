/*
 * Binds the fragment_create_comment layout to typed fields for the etComment text field and a bar
 * with back and send icons and a title. inflate builds the view unattached, adds it to the parent
 * only on request, and then hands it to bind. bind finds five ids in order and throws on the first
 * one absent. Here abl_toolbar is bound as a Toolbar, while FragmentProfileBinding and
 * FragmentCalendarTodayV2Binding bind the same id as an AppBarLayout; each binding's types follow
 * its own layout.
 */
package com.ralvidor.babyinside.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralvidor.babyinside.R;

public final class FragmentCreateCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar ablToolbar;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatImageView ivAppbarBack;

  @NonNull
  public final AppCompatImageView ivAppbarSend;

  @NonNull
  public final AppCompatTextView tvAppbarTitle;

  private FragmentCreateCommentBinding(@NonNull final RelativeLayout rootView,
      @NonNull final Toolbar ablToolbar, @NonNull final AppCompatEditText etComment,
      @NonNull final AppCompatImageView ivAppbarBack, @NonNull final AppCompatImageView ivAppbarSend,
      @NonNull final AppCompatTextView tvAppbarTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.etComment = etComment;
    this.ivAppbarBack = ivAppbarBack;
    this.ivAppbarSend = ivAppbarSend;
    this.tvAppbarTitle = tvAppbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCommentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCommentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which is what bind must receive;
    // attaching here would return the parent.
    final View root = inflater.inflate(R.layout.fragment_create_comment, parent, false);
    // A null parent with the flag set throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCommentBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    // If etComment and ivAppbarSend are both absent, only etComment appears in the message,
    // because it is looked up first.
    missingId: {
      id = R.id.abl_toolbar;
      final Toolbar ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.etComment;
      final AppCompatEditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivAppbarBack;
      final AppCompatImageView ivAppbarBack = rootView.findViewById(id);
      if (ivAppbarBack == null) {
        break missingId;
      }

      id = R.id.ivAppbarSend;
      final AppCompatImageView ivAppbarSend = rootView.findViewById(id);
      if (ivAppbarSend == null) {
        break missingId;
      }

      id = R.id.tvAppbarTitle;
      final AppCompatTextView tvAppbarTitle = rootView.findViewById(id);
      if (tvAppbarTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views. The cast requires a RelativeLayout
      // root.
      return new FragmentCreateCommentBinding((RelativeLayout) rootView, ablToolbar, etComment,
          ivAppbarBack, ivAppbarSend, tvAppbarTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
