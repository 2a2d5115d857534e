/*
 * Supplies RepositoryBabyDisplay to the injection graph. get reads RepositoryPreferences from its
 * Provider and passes it to RepositoryModule.getRepositoryBabyDisplay through the static helper of
 * the same name.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.counters.RepositoryBabyDisplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetRepositoryBabyDisplayFactory implements Factory<RepositoryBabyDisplay> {
  private final RepositoryModule module;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  public RepositoryModule_GetRepositoryBabyDisplayFactory(RepositoryModule module,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    this.module = module;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
  }

  @Override
  public RepositoryBabyDisplay get() {
    // Nothing is kept between calls, so every request resolves the preferences again and reruns
    // the module method.
    return getRepositoryBabyDisplay(module, repositoryPreferencesProvider.get());
  }

  public static RepositoryModule_GetRepositoryBabyDisplayFactory create(
      RepositoryModule module,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    return new RepositoryModule_GetRepositoryBabyDisplayFactory(
        module, repositoryPreferencesProvider);
  }

  public static RepositoryBabyDisplay getRepositoryBabyDisplay(
      RepositoryModule instance,
      RepositoryPreferences repositoryPreferences) {
    // Guards against a null return from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.getRepositoryBabyDisplay(repositoryPreferences));
  }
}
