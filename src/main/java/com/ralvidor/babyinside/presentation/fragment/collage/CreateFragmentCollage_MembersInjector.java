/*
 * Fills the injected members of a CreateFragmentCollage: injectMembers hands the presenter
 * provider to the shared base-fragment injector and sets trackerHelper from its own provider.
 */
package com.ralvidor.babyinside.presentation.fragment.collage;

import com.ralvidor.babyinside.mvp.presenter.stiker.CreateCollagePresenter;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateFragmentCollage_MembersInjector implements MembersInjector<CreateFragmentCollage> {
  private final Provider<CreateCollagePresenter> presenterProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public CreateFragmentCollage_MembersInjector(Provider<CreateCollagePresenter> presenterProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<CreateFragmentCollage> create(
      Provider<CreateCollagePresenter> presenterProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new CreateFragmentCollage_MembersInjector(presenterProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(CreateFragmentCollage instance) {
    // The provider itself is passed, not a presenter, so no presenter is obtained here; when one
    // is created is left to the base-fragment code.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    // get() runs on every injectMembers call, so whether fragments share one TrackerHelper depends
    // on how that provider is bound.
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  public static void injectTrackerHelper(CreateFragmentCollage instance,
      TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
