/*
 * Fills the two injectable members of CropPhotoFragment: the presenter provider that its base
 * fragment type receives and its own tracker helper. The constructor and create only keep the
 * providers. Within injectMembers, the presenter provider is handed on unresolved, while the
 * tracker provider is asked for one instance and that instance is stored.
 */
package com.ralvidor.babyinside.ui.fragment.collage;

import com.ralvidor.babyinside.mvp.presenter.stiker.CropPhotoPresenter;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropPhotoFragment_MembersInjector implements MembersInjector<CropPhotoFragment> {
  private final Provider<CropPhotoPresenter> presenterProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public CropPhotoFragment_MembersInjector(Provider<CropPhotoPresenter> presenterProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<CropPhotoFragment> create(
      Provider<CropPhotoPresenter> presenterProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new CropPhotoFragment_MembersInjector(presenterProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(CropPhotoFragment instance) {
    // The provider goes to the base injector as is, so getting the presenter is left to whoever
    // holds the provider later.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  public static void injectTrackerHelper(CropPhotoFragment instance, TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
