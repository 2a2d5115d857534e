/*
 * Sets the four injected fields of ReferenceBookItemFragment from Dagger providers. injectMembers
 * calls get() on each provider and writes the result into the fragment's package-visible fields
 * through the static setters, which can also be called one at a time. All four must be set before
 * onCreateView, since initArticleData and initAdsView read them there.
 */
package com.ralvidor.babyinside.presentation.fragment.reference_book;

import com.ralvidor.babyinside.data.repository.RepositoryFeaturesStatus;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;
import com.ralvidor.babyinside.platform.tracker.TrackerHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferenceBookItemFragment_MembersInjector implements MembersInjector<ReferenceBookItemFragment> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  /**
   * A Provider of AdViewCreatorProvider: its get() yields the object whose own get() the fragment
   * calls for each banner builder.
   */
  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  private final Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider;

  public ReferenceBookItemFragment_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider,
      Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
    this.repositoryFeaturesStatusProvider = repositoryFeaturesStatusProvider;
  }

  /**
   * Static factory that only calls the constructor.
   */
  public static MembersInjector<ReferenceBookItemFragment> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<TrackerHelper> trackerHelperProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider,
      Provider<RepositoryFeaturesStatus> repositoryFeaturesStatusProvider) {
    return new ReferenceBookItemFragment_MembersInjector(repositoryPreferencesProvider, trackerHelperProvider, adViewCreatorProvider, repositoryFeaturesStatusProvider);
  }

  /**
   * Fields are set in this order; each provider is asked again on every call, so how many
   * instances result depends on the bindings' scopes.
   */
  @Override
  public void injectMembers(ReferenceBookItemFragment instance) {
    injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
    injectRepositoryFeaturesStatus(instance, repositoryFeaturesStatusProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class
   * shares its package.
   */
  public static void injectRepositoryPreferences(ReferenceBookItemFragment instance,
      RepositoryPreferences repositoryPreferences) {
    instance.repositoryPreferences = repositoryPreferences;
  }

  public static void injectTrackerHelper(ReferenceBookItemFragment instance,
      TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectAdViewCreatorProvider(ReferenceBookItemFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static void injectRepositoryFeaturesStatus(ReferenceBookItemFragment instance,
      RepositoryFeaturesStatus repositoryFeaturesStatus) {
    instance.repositoryFeaturesStatus = repositoryFeaturesStatus;
  }
}
