/*
 * Provides RepositoryPreferences, which several other factories here take as an input, by passing
 * an Android Context to RepositoryModule.getCacheStorage. Its only dependency is the context
 * provider.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetCacheStorageFactory implements Factory<RepositoryPreferences> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetCacheStorageFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RepositoryPreferences get() {
    // Runs the module method again on each call; this class does no caching.
    return getCacheStorage(module, contextProvider.get());
  }

  public static RepositoryModule_GetCacheStorageFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetCacheStorageFactory(module, contextProvider);
  }

  public static RepositoryPreferences getCacheStorage(
      RepositoryModule instance,
      Context context) {
    // A null result from getCacheStorage is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.getCacheStorage(context));
  }
}
