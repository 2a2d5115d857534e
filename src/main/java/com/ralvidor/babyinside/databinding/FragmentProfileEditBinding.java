/*
 * Holds direct references to the profile-edit layout's root, toolbar binding, header, divider,
 * name field and profile image. Both inflate overloads end in bind, and bind can also take a root
 * inflated elsewhere. The private constructor is called only from bind after every lookup has
 * returned a view, so a returned binding never holds a null field.
 */
package com.ralvidor.babyinside.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvidor.babyinside.R;

public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewAppbarBinding ablToolbar;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etNames;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAppbarBinding ablToolbar, @NonNull ConstraintLayout clHeader,
      @NonNull View divider, @NonNull AppCompatEditText etNames,
      @NonNull AppCompatImageView ivProfileImage) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.clHeader = clHeader;
    this.divider = divider;
    this.etNames = etNames;
    this.ivProfileImage = ivProfileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout parameters, and attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.abl_toolbar;
      View ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }
      // The toolbar root found above is wrapped in its own binding class rather than stored as a
      // plain view.
      ViewAppbarBinding binding_ablToolbar = ViewAppbarBinding.bind(ablToolbar);

      id = R.id.clHeader;
      ConstraintLayout clHeader = (ConstraintLayout) rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etNames;
      AppCompatEditText etNames = (AppCompatEditText) rootView.findViewById(id);
      if (etNames == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      AppCompatImageView ivProfileImage = (AppCompatImageView) rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast to ConstraintLayout, so a
      // layout whose top element has another type fails with a ClassCastException rather than the
      // missing-view error.
      return new FragmentProfileEditBinding((ConstraintLayout) rootView, binding_ablToolbar,
          clHeader, divider, etNames, ivProfileImage);
    }
    // Id still holds the last id tried, so a layout without the divider yields a message naming
    // the divider's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
