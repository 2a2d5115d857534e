/*
 * Fills the two injectable members of CreateFragmentCollage: the presenter provider held by its
 * base fragment type and its own tracker helper. The constructor and create only store the two
 * providers, and nothing is resolved until injectMembers runs. That method passes the presenter
 * provider on unresolved and calls get once on the tracker provider.
 */
package com.ralvidor.babyinside.ui.fragment.collage;

import com.ralvidor.babyinside.mvp.presenter.stiker.CreateCollagePresenter;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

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
    // The provider itself is handed to the base injector, not an instance, so no presenter is
    // obtained at this point.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  public static void injectTrackerHelper(CreateFragmentCollage instance,
      TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
