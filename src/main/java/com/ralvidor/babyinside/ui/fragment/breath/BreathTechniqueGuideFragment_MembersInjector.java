/*
 * Sets one field, trackerHelper, on a BreathTechniqueGuideFragment. Unlike the presenter
 * injectors, this one resolves its Provider during injection, so the fragment receives a ready
 * TrackerHelper object.
 */
package com.ralvidor.babyinside.ui.fragment.breath;

import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BreathTechniqueGuideFragment_MembersInjector implements MembersInjector<BreathTechniqueGuideFragment> {
  private final Provider<TrackerHelper> trackerHelperProvider;

  public BreathTechniqueGuideFragment_MembersInjector(
      Provider<TrackerHelper> trackerHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<BreathTechniqueGuideFragment> create(
      Provider<TrackerHelper> trackerHelperProvider) {
    return new BreathTechniqueGuideFragment_MembersInjector(trackerHelperProvider);
  }

  @Override
  public void injectMembers(BreathTechniqueGuideFragment instance) {
    // get() runs once per injectMembers call. A null Provider passed to the constructor fails only
    // here, with a NullPointerException.
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  public static void injectTrackerHelper(BreathTechniqueGuideFragment instance,
      TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
