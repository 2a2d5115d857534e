/*
 * Binds the views of the fragment_every_day_article layout to typed fields, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or hands an already inflated root straight to bind. bind
 * finds each required child by id, wraps the two included layouts in their own binding classes,
 * and throws if any child is absent, so a returned instance has every field set. getRoot returns
 * the top RelativeLayout that holds them all.
 */
package com.ralvidor.babyinside.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.babyinside.R;
import com.ralvidor.babyinside.presentation.view.TabLayoutObservable;

public final class FragmentEveryDayArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewAppbarBinding ablToolbar;

  @NonNull
  public final ConstraintLayout clNextArticleContainer;

  @NonNull
  public final CardView cvArticle;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final ImageView ivNextArticle;

  @NonNull
  public final ViewAppRatingBinding rlAppRating;

  @NonNull
  public final RecyclerView rvArticleEntries;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TabLayoutObservable tlDays;

  @NonNull
  public final TextView tvNextArticleTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentEveryDayArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewAppbarBinding ablToolbar, @NonNull ConstraintLayout clNextArticleContainer,
      @NonNull CardView cvArticle, @NonNull FrameLayout flBanner, @NonNull ImageView ivNextArticle,
      @NonNull ViewAppRatingBinding rlAppRating, @NonNull RecyclerView rvArticleEntries,
      @NonNull NestedScrollView svContent, @NonNull TabLayoutObservable tlDays,
      @NonNull TextView tvNextArticleTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.clNextArticleContainer = clNextArticleContainer;
    this.cvArticle = cvArticle;
    this.flBanner = flBanner;
    this.ivNextArticle = ivNextArticle;
    this.rlAppRating = rlAppRating;
    this.rvArticleEntries = rvArticleEntries;
    this.svContent = svContent;
    this.tlDays = tlDays;
    this.tvNextArticleTitle = tvNextArticleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEveryDayArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is neither attached nor given parent-based layout params;
    // the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEveryDayArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself;
    // attaching, when asked for, happens separately below with addView.
    View root = inflater.inflate(R.layout.fragment_every_day_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEveryDayArticleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the throw after it, and only a run where
    // all ten lookups succeed reaches the return.
    missingId: {
      // The id is stored before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.abl_toolbar;
      View ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then bound with its own binding class,
      // which performs its own child lookups.
      ViewAppbarBinding binding_ablToolbar = ViewAppbarBinding.bind(ablToolbar);

      id = R.id.clNextArticleContainer;
      ConstraintLayout clNextArticleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNextArticleContainer == null) {
        break missingId;
      }

      id = R.id.cvArticle;
      CardView cvArticle = ViewBindings.findChildViewById(rootView, id);
      if (cvArticle == null) {
        break missingId;
      }

      id = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.ivNextArticle;
      ImageView ivNextArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArticle == null) {
        break missingId;
      }

      id = R.id.rlAppRating;
      View rlAppRating = ViewBindings.findChildViewById(rootView, id);
      if (rlAppRating == null) {
        break missingId;
      }
      ViewAppRatingBinding binding_rlAppRating = ViewAppRatingBinding.bind(rlAppRating);

      id = R.id.rvArticleEntries;
      RecyclerView rvArticleEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleEntries == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tlDays;
      TabLayoutObservable tlDays = ViewBindings.findChildViewById(rootView, id);
      if (tlDays == null) {
        break missingId;
      }

      id = R.id.tvNextArticleTitle;
      TextView tvNextArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextArticleTitle == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentEveryDayArticleBinding((RelativeLayout) rootView, binding_ablToolbar,
          clNextArticleContainer, cvArticle, flBanner, ivNextArticle, binding_rlAppRating,
          rvArticleEntries, svContent, tlDays, tvNextArticleTitle);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
