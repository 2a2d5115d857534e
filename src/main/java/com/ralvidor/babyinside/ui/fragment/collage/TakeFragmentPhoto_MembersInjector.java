/*
 * Fills the two injectable members of TakeFragmentPhoto: the presenter provider that its base
 * fragment type receives and its own tracker helper. The constructor and create only keep the
 * providers. Within injectMembers, the presenter provider is passed on unresolved, while the
 * tracker provider is resolved once and its result stored.
 */
package com.ralvidor.babyinside.ui.fragment.collage;

import com.ralvidor.babyinside.mvp.presenter.stiker.TakePhotoPresenter;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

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
      Provider<TakePhotoPresenter> presenterProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new TakeFragmentPhoto_MembersInjector(presenterProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(TakeFragmentPhoto instance) {
    // The provider itself, not a presenter instance, goes to the base injector, so no presenter is
    // built here.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  public static void injectTrackerHelper(TakeFragmentPhoto instance,
      TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
