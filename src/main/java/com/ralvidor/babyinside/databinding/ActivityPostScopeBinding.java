/*
 * Binds the activity_post_scope layout. Its root is itself the FrameLayout exposed as flContent,
 * so getRoot and flContent return the same object.
 */
package com.ralvidor.babyinside.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvidor.babyinside.R;

public final class ActivityPostScopeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityPostScopeBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostScopeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostScopeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, so bind
    // always gets the right view; attaching is done once, below.
    final View root = inflater.inflate(R.layout.activity_post_scope, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostScopeBinding bind(@NonNull final View rootView) {
    // Rejects a null view passed in spite of the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup here, so the root must be a FrameLayout or the cast throws
    // ClassCastException.
    final FrameLayout flContent = (FrameLayout) rootView;

    return new ActivityPostScopeBinding((FrameLayout) rootView, flContent);
  }
}
