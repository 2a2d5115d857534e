/*
 * Binds the full-size image item layout to its zoomable photo view and progress bar, with the root
 * frame doubling as the image container. Both inflate overloads end in bind, which finds the two
 * children by id in order and throws on the first one absent, so a returned binding never holds a
 * null view.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.ralvidor.babyinside.R;

public final class PostImageListItemFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final PhotoView ivImage;

  @NonNull
  public final ProgressBar pbImage;

  private PostImageListItemFullBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flImageContainer, @NonNull PhotoView ivImage,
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
  public static PostImageListItemFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostImageListItemFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout parameters; adding to it happens below, so
    // attachToParent set to true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.post_image_list_item_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostImageListItemFullBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Taken straight from the root rather than looked up, so this field and getRoot() are the
      // same FrameLayout.
      FrameLayout flImageContainer = (FrameLayout) rootView;

      id = R.id.ivImage;
      // The cast assumes the layout declares ivImage as a PhotoView; any other view type there
      // ends in a ClassCastException instead of the missing-view error.
      PhotoView ivImage = (PhotoView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pbImage;
      ProgressBar pbImage = (ProgressBar) rootView.findViewById(id);
      if (pbImage == null) {
        break missingId;
      }

      return new PostImageListItemFullBinding((FrameLayout) rootView, flImageContainer, ivImage,
          pbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
