/*
 * Fills KegelInfoFragment's preferences repository and ad view creator provider. The constructor
 * and create only keep the two providers. injectMembers resolves each provider once, preferences
 * first, and writes the results through static setters that can also be called on their own.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KegelInfoFragment_MembersInjector implements MembersInjector<KegelInfoFragment> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  /**
   * Wraps the fragment's own AdViewCreatorProvider type; its get returns that object, which the
   * fragment then calls get on to build a banner.
   */
  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  public KegelInfoFragment_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.adViewCreatorProvider = adViewCreatorProvider;
  }

  public static MembersInjector<KegelInfoFragment> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<AdViewCreatorProvider> adViewCreatorProvider) {
    return new KegelInfoFragment_MembersInjector(repositoryPreferencesProvider, adViewCreatorProvider);
  }

  @Override
  public void injectMembers(KegelInfoFragment instance) {
    // Resolved in field order, so a failing preferences provider leaves the ad helper unset.
    injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
  }

  public static void injectRepositoryPreferences(KegelInfoFragment instance,
      RepositoryPreferences repositoryPreferences) {
    instance.repositoryPreferences = repositoryPreferences;
  }

  public static void injectAdViewCreatorProvider(KegelInfoFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }
}
