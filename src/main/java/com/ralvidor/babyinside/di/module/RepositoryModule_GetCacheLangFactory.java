/*
 * Supplies the RepositoryLang to the injection graph by combining an Android Context with
 * RepositoryPreferences through RepositoryModule.getCacheLang. The Providers are stored at
 * creation and read on every get. The context and preferences used are therefore whatever those
 * providers return at that moment.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetCacheLangFactory implements Factory<RepositoryLang> {
  private final RepositoryModule module;

  /**
   * The context is resolved first and passed ahead of the preferences in the module call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  public RepositoryModule_GetCacheLangFactory(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
  }

  @Override
  public RepositoryLang get() {
    return getCacheLang(module, contextProvider.get(), repositoryPreferencesProvider.get());
  }

  public static RepositoryModule_GetCacheLangFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    return new RepositoryModule_GetCacheLangFactory(module, contextProvider,
        repositoryPreferencesProvider);
  }

  public static RepositoryLang getCacheLang(
      RepositoryModule instance,
      Context context,
      RepositoryPreferences repositoryPreferences) {
    // Throws NullPointerException if getCacheLang returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.getCacheLang(context, repositoryPreferences));
  }
}
