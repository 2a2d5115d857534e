/*
 * Gives FragmentBreathTechniqueGuide its TrackerHelper rather than a presenter, drawing a value
 * from the stored provider. The constructor and create only capture the provider. Each
 * injectMembers call passes a fresh provider result to the static injectTrackerHelper, which sets
 * the package-visible field.
 */
package com.ralvidor.babyinside.ui.fragment.breath;

import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentBreathTechniqueGuide_MembersInjector implements MembersInjector<FragmentBreathTechniqueGuide> {
    private final Provider<TrackerHelper> trackerHelperProvider;

    public FragmentBreathTechniqueGuide_MembersInjector(Provider<TrackerHelper> trackerHelperProvider) {
        this.trackerHelperProvider = trackerHelperProvider;
    }

    public static MembersInjector<FragmentBreathTechniqueGuide> create(Provider<TrackerHelper> trackerHelperProvider) {
        return new FragmentBreathTechniqueGuide_MembersInjector(trackerHelperProvider);
    }

    @Override
    public void injectMembers(FragmentBreathTechniqueGuide instance) {
        injectTrackerHelper(instance, trackerHelperProvider.get());
    }

    /**
     * Usable alone to set a chosen TrackerHelper on the fragment without going through the
     * provider.
     */
    public static void injectTrackerHelper(FragmentBreathTechniqueGuide instance, TrackerHelper trackerHelper) {
        instance.trackerHelper = trackerHelper;
    }
}
