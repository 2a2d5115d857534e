/*
 * Creates the RepositoryAppVersion for the injection graph from a RepositoryPreferences instance
 * and an Api client. Both come from Providers that are read inside get.
 * RepositoryModule.getAppVersionRepository builds the result, so this class only connects those
 * lookups to that module method.
 */
package com.ralvidor.babyinside.di.module;

import com.ralvidor.babyinside.data.network.Api;
import com.ralvidor.babyinside.data.repository.RepositoryAppVersion;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetAppVersionRepositoryFactory implements Factory<RepositoryAppVersion> {
  private final RepositoryModule module;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<Api> apiProvider;

  public RepositoryModule_GetAppVersionRepositoryFactory(RepositoryModule module,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<Api> apiProvider) {
    this.module = module;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RepositoryAppVersion get() {
    // Preferences are resolved before the Api. If the preferences provider throws, the Api
    // provider is never called.
    return
        getAppVersionRepository(
            module, repositoryPreferencesProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_GetAppVersionRepositoryFactory create(
      RepositoryModule module,
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<Api> apiProvider) {
    return new RepositoryModule_GetAppVersionRepositoryFactory(
        module, repositoryPreferencesProvider, apiProvider);
  }

  public static RepositoryAppVersion getAppVersionRepository(
      RepositoryModule instance,
      RepositoryPreferences repositoryPreferences,
      Api api) {
    // Requires a non-null result from the module method and throws NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(
        instance.getAppVersionRepository(repositoryPreferences, api));
  }
}
