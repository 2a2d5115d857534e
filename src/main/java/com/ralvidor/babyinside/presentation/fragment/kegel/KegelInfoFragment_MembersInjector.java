/*
 * Injects KegelInfoFragment's repositoryPreferences and adViewCreatorProvider fields.
 * injectMembers resolves the preferences provider first and the ad provider second, with one get()
 * each per injection, then assigns the results through the static methods below.
 */
package com.ralvidor.babyinside.presentation.fragment.kegel;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.ads.AdViewCreatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KegelInfoFragment_MembersInjector implements MembersInjector<KegelInfoFragment> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<AdViewCreatorProvider> adViewCreatorProvider;

  /**
   * create() only forwards to this constructor, and both just store the providers, so an unusable
   * provider shows up only when injectMembers calls get().
   */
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
    injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
    injectAdViewCreatorProvider(instance, adViewCreatorProvider.get());
  }

  /**
   * Writes the package-private field directly with no null check; the fragment's field must stay
   * non-private for this assignment to compile.
   */
  public static void injectRepositoryPreferences(KegelInfoFragment instance,
      RepositoryPreferences repositoryPreferences) {
    instance.repositoryPreferences = repositoryPreferences;
  }

  public static void injectAdViewCreatorProvider(KegelInfoFragment instance,
      AdViewCreatorProvider adViewCreatorProvider) {
    instance.adViewCreatorProvider = adViewCreatorProvider;
  }
}
