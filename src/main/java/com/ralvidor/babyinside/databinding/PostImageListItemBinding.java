/*
 * Binds the image list item layout to its rounded image view and progress bar, and its root frame
 * also serves as the image container. Callers inflate through either overload or pass an existing
 * root to bind, which looks up the two children by id and stops at the first one absent.
 */
package com.ralvidor.babyinside.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvidor.babyinside.R;

public final class PostImageListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ProgressBar pbImage;

  private PostImageListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flImageContainer, @NonNull RoundedImageView ivImage,
      @NonNull ProgressBar pbImage) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.ivImage = ivImage;
    this.pbImage = pbImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching is left to the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.post_image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostImageListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The container is the root itself, not a child, so flImageContainer and getRoot() return
      // the same view and no lookup or null check is needed for it.
      FrameLayout flImageContainer = (FrameLayout) rootView;

      id = R.id.ivImage;
      RoundedImageView ivImage = (RoundedImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pbImage;
      ProgressBar pbImage = (ProgressBar) rootView.findViewById(id);
      if (pbImage == null) {
        break missingId;
      }

      return new PostImageListItemBinding((FrameLayout) rootView, flImageContainer, ivImage,
          pbImage);
    }
    // Id still names the lookup that failed, ivImage or pbImage, so the error message points at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
