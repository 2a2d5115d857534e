/*
 * Binds the fragment_post_images layout to typed fields for a background view, a close button, a
 * pager of images and its page indicator. inflate builds the view unattached, attaches it only on
 * request, and then passes it to bind. bind finds four ids in order and throws on the first one
 * absent. The root is a VerticalDragLayout exposed twice, through getRoot and as
 * vdlImagesContainer, and both are the same object.
 */
package com.ralvidor.babyinside.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.ui.view.VerticalDragLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentPostImagesBinding implements ViewBinding {
  @NonNull
  private final VerticalDragLayout rootView;

  @NonNull
  public final View backgroundColorView;

  @NonNull
  public final AppCompatImageButton ivClose;

  @NonNull
  public final ScrollingPagerIndicator spiImagesIndicator;

  /**
   * Holds the root view itself, not a child found by id.
   */
  @NonNull
  public final VerticalDragLayout vdlImagesContainer;

  @NonNull
  public final ViewPager2 vpImagesList;

  private FragmentPostImagesBinding(@NonNull final VerticalDragLayout rootView,
      @NonNull final View backgroundColorView, @NonNull final AppCompatImageButton ivClose,
      @NonNull final ScrollingPagerIndicator spiImagesIndicator,
      @NonNull final VerticalDragLayout vdlImagesContainer,
      @NonNull final ViewPager2 vpImagesList) {
    this.rootView = rootView;
    this.backgroundColorView = backgroundColorView;
    this.ivClose = ivClose;
    this.spiImagesIndicator = spiImagesIndicator;
    this.vdlImagesContainer = vdlImagesContainer;
    this.vpImagesList = vpImagesList;
  }

  @Override
  @NonNull
  public VerticalDragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostImagesBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostImagesBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind needs even when
    // a parent is given.
    final View root = inflater.inflate(R.layout.fragment_post_images, parent, false);
    // The parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostImagesBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.backgroundColorView;
      final View backgroundColorView = rootView.findViewById(id);
      if (backgroundColorView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      final AppCompatImageButton ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.spiImagesIndicator;
      final ScrollingPagerIndicator spiImagesIndicator = rootView.findViewById(id);
      if (spiImagesIndicator == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so it can never trigger the missing-view
      // error. A root of another type throws ClassCastException instead.
      final VerticalDragLayout vdlImagesContainer = (VerticalDragLayout) rootView;

      id = R.id.vpImagesList;
      final ViewPager2 vpImagesList = rootView.findViewById(id);
      if (vpImagesList == null) {
        break missingId;
      }

      return new FragmentPostImagesBinding((VerticalDragLayout) rootView, backgroundColorView,
          ivClose, spiImagesIndicator, vdlImagesContainer, vpImagesList);
    }
    // Converts the id of the first missing view to its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
