/*
 * Fills a moments fragment for Dagger. The presenter Provider goes unresolved to the base MVP
 * fragment injector, and a TrackerHelper is taken from its provider with get() and assigned to the
 * fragment's trackerHelper field.
 */
package com.ralvidor.babyinside.presentation.fragment.calendar;

import com.ralvidor.babyinside.mvp.presenter.calendar.PresenterMyMoments;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;
import com.ralvidor.babyinside.presentation.fragment.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragmentMoments_MembersInjector implements MembersInjector<MyFragmentMoments> {
    private final Provider<PresenterMyMoments> presenterProvider;
    /**
     * Resolved once per injectMembers call, unlike the presenter provider, which is passed on as
     * is.
     */
    private final Provider<TrackerHelper> trackerHelperProvider;

    public MyFragmentMoments_MembersInjector(Provider<PresenterMyMoments> presenterProvider, Provider<TrackerHelper> trackerHelperProvider) {
        this.presenterProvider = presenterProvider;
        this.trackerHelperProvider = trackerHelperProvider;
    }

    public static MembersInjector<MyFragmentMoments> create(Provider<PresenterMyMoments> presenterProvider, Provider<TrackerHelper> trackerHelperProvider) {
        return new MyFragmentMoments_MembersInjector(presenterProvider, trackerHelperProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(MyFragmentMoments instance) {
        BaseMvpFragment_MembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        // If get() throws here, the presenter provider is already set but the tracker field is
        // not.
        injectTrackerHelper(instance, this.trackerHelperProvider.get());
    }

    /**
     * The field must be non-private for this same-package write; any earlier value is replaced.
     */
    public static void injectTrackerHelper(MyFragmentMoments instance, TrackerHelper trackerHelper) {
        instance.trackerHelper = trackerHelper;
    }
}
