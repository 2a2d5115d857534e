/*
 * Binds the fragment_profile layout to typed fields for the app bar, a clHeader section, close and
 * edit icons, the profile image, a logout row, a notification switch, and the tvNames and tvWeek
 * texts. inflate builds the view unattached, attaches it only on request, and then passes it to
 * bind. bind looks up nine ids in a fixed order and throws on the first one absent. The root is
 * cast rather than looked up, so it must be a ConstraintLayout, while clHeader is a
 * ConstraintLayout found by id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvidor.babyinside.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The view that bind received, which getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final SwitchCompat scEnableNotification;

  @NonNull
  public final AppCompatTextView tvNames;

  @NonNull
  public final AppCompatTextView tvWeek;

  private FragmentProfileBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppBarLayout ablToolbar, @NonNull final ConstraintLayout clHeader,
      @NonNull final AppCompatImageView ivClose, @NonNull final AppCompatImageView ivEdit,
      @NonNull final AppCompatImageView ivProfileImage, @NonNull final LinearLayout llLogout,
      @NonNull final SwitchCompat scEnableNotification, @NonNull final AppCompatTextView tvNames,
      @NonNull final AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.clHeader = clHeader;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivProfileImage = ivProfileImage;
    this.llLogout = llLogout;
    this.scEnableNotification = scEnableNotification;
    this.tvNames = tvNames;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // which gives bind the same view in both cases.
    final View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // With the flag set, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    // Order matters only for the error: if ivEdit and tvWeek are both absent, ivEdit is reported
    // because it is looked up first.
    missingId: {
      id = R.id.abl_toolbar;
      final AppBarLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.clHeader;
      final ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivClose;
      final AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      final AppCompatImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      final AppCompatImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.llLogout;
      final LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.scEnableNotification;
      final SwitchCompat scEnableNotification = rootView.findViewById(id);
      if (scEnableNotification == null) {
        break missingId;
      }

      id = R.id.tvNames;
      final AppCompatTextView tvNames = rootView.findViewById(id);
      if (tvNames == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      final AppCompatTextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new FragmentProfileBinding((ConstraintLayout) rootView, ablToolbar, clHeader, ivClose,
          ivEdit, ivProfileImage, llLogout, scEnableNotification, tvNames, tvWeek);
    }
    // getResourceName expands the saved id to its full package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
