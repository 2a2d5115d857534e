/*
 * Provides RepositoryAppRating to the injection graph. Its sole input is RepositoryPreferences,
 * which a Provider resolves on each get and hands to RepositoryModule.getRepositoryAppRating.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.counters.RepositoryAppRating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetRepositoryAppRatingFactory implements Factory<RepositoryAppRating> {
  private final RepositoryModule module;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  public RepositoryModule_GetRepositoryAppRatingFactory(RepositoryModule module,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    this.module = module;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
  }

  @Override
  public RepositoryAppRating get() {
    // Each call goes back to the preferences provider. Whether the same preferences object is
    // reused depends on that provider, not on this class.
    return getRepositoryAppRating(module, repositoryPreferencesProvider.get());
  }

  public static RepositoryModule_GetRepositoryAppRatingFactory create(
      RepositoryModule module,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    return new RepositoryModule_GetRepositoryAppRatingFactory(
        module, repositoryPreferencesProvider);
  }

  public static RepositoryAppRating getRepositoryAppRating(
      RepositoryModule instance,
      RepositoryPreferences repositoryPreferences) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.getRepositoryAppRating(repositoryPreferences));
  }
}
