/*
 * Binds the fragment_calendar_today_v2 layout to typed fields for its app bar, toolbar, date text,
 * settings icon, tab strip and feed list. inflate builds the view without attaching it, adds it to
 * the parent only on request, and then passes it to bind. bind finds each child by id in a fixed
 * order and throws on the first one absent, naming its resource. The root is cast rather than
 * looked up, so the layout root must be a CoordinatorLayout.
 */
package com.ralvidor.babyinside.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.ui.view.TabLayoutObservable;

public final class FragmentCalendarTodayV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final RecyclerView rvCalendarFeeds;

  @NonNull
  public final TabLayoutObservable tlCalendarToday;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarDate;

  private FragmentCalendarTodayV2Binding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout ablToolbar, @NonNull final AppCompatImageView ivSettings,
      @NonNull final RecyclerView rvCalendarFeeds,
      @NonNull final TabLayoutObservable tlCalendarToday, @NonNull final Toolbar toolbar,
      @NonNull final AppCompatTextView tvToolbarDate) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.ivSettings = ivSettings;
    this.rvCalendarFeeds = rvCalendarFeeds;
    this.tlCalendarToday = tlCalendarToday;
    this.toolbar = toolbar;
    this.tvToolbarDate = tvToolbarDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarTodayV2Binding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached to nothing and its layout params
    // are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarTodayV2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is kept out of inflate, so the root is added once, below, and bind receives the
    // layout root in both cases rather than the parent.
    final View root = inflater.inflate(R.layout.fragment_calendar_today_v2, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarTodayV2Binding bind(@NonNull final View rootView) {
    // Any missing view breaks out with its id for the error message below.
    int id;
    // The lookups run in the listed order, so if several views are absent only the first is
    // reported, starting with abl_toolbar.
    missingId: {
      id = R.id.abl_toolbar;
      final AppBarLayout ablToolbar = rootView.findViewById(id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      final AppCompatImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.rvCalendarFeeds;
      final RecyclerView rvCalendarFeeds = rootView.findViewById(id);
      if (rvCalendarFeeds == null) {
        break missingId;
      }

      id = R.id.tlCalendarToday;
      final TabLayoutObservable tlCalendarToday = rootView.findViewById(id);
      if (tlCalendarToday == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_date;
      final AppCompatTextView tvToolbarDate = rootView.findViewById(id);
      if (tvToolbarDate == null) {
        break missingId;
      }

      return new FragmentCalendarTodayV2Binding((CoordinatorLayout) rootView, ablToolbar,
          ivSettings, rvCalendarFeeds, tlCalendarToday, toolbar, tvToolbarDate);
    }
    // getResourceName gives the id in its full package:type/entry form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
