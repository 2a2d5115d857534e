/*
 * Fills the two injected fields of FragmentReferenceBookItem from providers. injectMembers takes
 * one value from each provider when it is called and assigns it through the static inject methods,
 * which write the package-visible fields directly. The static methods can also set a single field
 * without a provider.
 */
package com.ralvidor.babyinside.ui.fragment.reference_book;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentReferenceBookItem_MembersInjector
    implements MembersInjector<FragmentReferenceBookItem> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  public FragmentReferenceBookItem_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<FragmentReferenceBookItem> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<TrackerHelper> trackerHelperProvider) {
    return new FragmentReferenceBookItem_MembersInjector(
        repositoryPreferencesProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(FragmentReferenceBookItem instance) {
    // Both fields must be set before onCreateView, since initArticleData and initAdsView read
    // repositoryPreferences and the read callback uses trackerHelper.
    injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  public static void injectRepositoryPreferences(
      FragmentReferenceBookItem instance, RepositoryPreferences repositoryPreferences) {
    instance.repositoryPreferences = repositoryPreferences;
  }

  public static void injectTrackerHelper(
      FragmentReferenceBookItem instance, TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
