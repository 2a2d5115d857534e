/*
 * Binds the header row for new notifications, a FrameLayout holding a read-all text and a title
 * text. Both inflate overloads inflate the layout and finish in bind, which looks the two texts up
 * by id and throws a NullPointerException naming the first that is absent.
 */
package com.ralvidor.babyinside.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ralvidor.babyinside.R;

public final class ViewNotificationListItemNewHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvReadAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewNotificationListItemNewHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvReadAll, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvReadAll = tvReadAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationListItemNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationListItemNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but not attached; the check
    // below adds it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_notification_list_item_new_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationListItemNewHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvReadAll;
      AppCompatTextView tvReadAll = (AppCompatTextView) rootView.findViewById(id);
      if (tvReadAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after both lookups return views; the root cast requires a FrameLayout at the
      // top of the layout.
      return new ViewNotificationListItemNewHeaderBinding((FrameLayout) rootView, tvReadAll,
          tvTitle);
    }
    // If tvReadAll is absent, id still holds its id and the message names it, and tvTitle is then
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
