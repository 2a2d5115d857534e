/*
 * Binds the user profile header list item, rooted at a LinearLayout, to its avatar image and three
 * text views for name, posts label and week. Inflate builds the layout and hands the root to bind,
 * and bind can also be called on a root inflated elsewhere. Bind checks the four children in
 * declaration order and throws on the first absent one, so only fully populated bindings are
 * returned.
 */
package com.ralvidor.babyinside.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ralvidor.babyinside.R;

public final class ViewListItemUserProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPostsLabel;

  @NonNull
  public final AppCompatTextView tvWeek;

  private ViewListItemUserProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPostsLabel, @NonNull AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvName = tvName;
    this.tvPostsLabel = tvPostsLabel;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemUserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout parameters here; with attachToParent set to true it must be
    // non-null, because the view is added to it explicitly below.
    View root = inflater.inflate(R.layout.view_list_item_user_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListItemUserProfileHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the error reports the
      // earliest, here ivUserAvatar before tvName.
      id = R.id.ivUserAvatar;
      AppCompatImageView ivUserAvatar = (AppCompatImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPostsLabel;
      AppCompatTextView tvPostsLabel = (AppCompatTextView) rootView.findViewById(id);
      if (tvPostsLabel == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      AppCompatTextView tvWeek = (AppCompatTextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only the root of this layout or of one
      // with the same root type.
      return new ViewListItemUserProfileHeaderBinding((LinearLayout) rootView, ivUserAvatar, tvName,
          tvPostsLabel, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
