/*
 * Injects a MyFragmentMoments in two steps: the PresenterMyMoments Provider is stored unresolved
 * through the base-fragment injector, then a TrackerHelper is obtained and assigned. Only
 * trackerHelper gets a resolved object at injection time.
 */
package com.ralvidor.babyinside.ui.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterMyMoments;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.ui.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragmentMoments_MembersInjector implements MembersInjector<MyFragmentMoments> {
  private final Provider<PresenterMyMoments> presenterProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public MyFragmentMoments_MembersInjector(Provider<PresenterMyMoments> presenterProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<MyFragmentMoments> create(
      Provider<PresenterMyMoments> presenterProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new MyFragmentMoments_MembersInjector(presenterProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(MyFragmentMoments instance) {
    // Keeps the presenter lazy, since no get() is called on this Provider here.
    BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, presenterProvider);
    // get() is called once per injection. A failure here comes after the presenter Provider is
    // already set on the fragment.
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  public static void injectTrackerHelper(MyFragmentMoments instance,
      TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
