/*
 * Fills the injected members of a CropPhotoFragment: the presenter provider goes unresolved to the
 * base-fragment injector, and trackerHelper is set from its own provider.
 */
package com.ralvidor.babyinside.presentation.fragment.collage;

import com.ralvidor.babyinside.mvp.presenter.stiker.CropPhotoPresenter;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment_MembersInjector;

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
    // Presenter injection comes first and passes the Provider object, so no CropPhotoPresenter
    // instance is requested at this point.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  /**
   * Being static, it can be called without an injector instance; it writes the package-private
   * field directly and stores whatever value it gets, null included.
   */
  public static void injectTrackerHelper(CropPhotoFragment instance, TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
