/*
 * Sets the info fragment's preferences field from a provider. create or the constructor keeps the
 * provider, and each injectMembers call takes one instance from it.
 */
package com.ralvidor.babyinside.ui.fragment.kegel;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentKegelInfo_MembersInjector implements MembersInjector<FragmentKegelInfo> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  public FragmentKegelInfo_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
  }

  public static MembersInjector<FragmentKegelInfo> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    return new FragmentKegelInfo_MembersInjector(repositoryPreferencesProvider);
  }

  @Override
  public void injectMembers(FragmentKegelInfo instance) {
    injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, so repositoryPreferences must stay non-private and this class must
   * stay in the same package.
   */
  public static void injectRepositoryPreferences(FragmentKegelInfo instance,
      RepositoryPreferences repositoryPreferences) {
    instance.repositoryPreferences = repositoryPreferences;
  }
}
