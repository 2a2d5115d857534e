/*
 * Fills the tracker field of a breath-technique guide fragment for Dagger. The injector holds one
 * Provider, and each injectMembers call asks it for a TrackerHelper and writes that value straight
 * into the fragment's field.
 */
package com.ralvidor.babyinside.presentation.fragment.breath;

import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BreathTechniqueGuideFragment_MembersInjector implements MembersInjector<BreathTechniqueGuideFragment> {
    private final Provider<TrackerHelper> trackerHelperProvider;

    public BreathTechniqueGuideFragment_MembersInjector(Provider<TrackerHelper> trackerHelperProvider) {
        this.trackerHelperProvider = trackerHelperProvider;
    }

    public static MembersInjector<BreathTechniqueGuideFragment> create(Provider<TrackerHelper> trackerHelperProvider) {
        return new BreathTechniqueGuideFragment_MembersInjector(trackerHelperProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(BreathTechniqueGuideFragment instance) {
        // get() runs on every call, so each injection receives whatever the provider hands out at
        // that moment, and a null result is stored as is.
        injectTrackerHelper(instance, this.trackerHelperProvider.get());
    }

    public static void injectTrackerHelper(BreathTechniqueGuideFragment instance, TrackerHelper trackerHelper) {
        instance.trackerHelper = trackerHelper;
    }
}
