/*
 * Fills a TakeFragmentPhoto: its TakePhotoPresenter provider goes unresolved to the base-fragment
 * injector, and trackerHelper comes from one get() on its own provider per injection.
 */
package com.ralvidor.babyinside.presentation.fragment.collage;

import com.ralvidor.babyinside.mvp.presenter.stiker.TakePhotoPresenter;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeFragmentPhoto_MembersInjector implements MembersInjector<TakeFragmentPhoto> {
  private final Provider<TakePhotoPresenter> presenterProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public TakeFragmentPhoto_MembersInjector(Provider<TakePhotoPresenter> presenterProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<TakeFragmentPhoto> create(
      Provider<TakePhotoPresenter> presenterProvider, Provider<TrackerHelper> trackerHelperProvider) {
    return new TakeFragmentPhoto_MembersInjector(presenterProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(TakeFragmentPhoto instance) {
    // Passing the Provider rather than a presenter means no TakePhotoPresenter is requested during
    // injection itself.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  /**
   * Static and instance-free, so the tracker field can be set with any TrackerHelper; the value is
   * stored without a null check.
   */
  public static void injectTrackerHelper(TakeFragmentPhoto instance, TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
