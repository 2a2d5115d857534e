/*
 * Produces ShowArticleNotificationWorker.Factory objects from a RepositoryPreferences and a
 * RepositoryLang, both taken from their providers at the moment get() runs.
 */
package com.ralvidor.babyinside.platform.work;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowArticleNotificationWorker_Factory_Factory implements Factory<ShowArticleNotificationWorker.Factory> {
  /**
   * Providers are stored instead of values, so nothing is resolved until get() is called.
   */
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  public ShowArticleNotificationWorker_Factory_Factory(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  @Override
  public ShowArticleNotificationWorker.Factory get() {
    // Every call builds a new Factory. newInstance takes the preferences repository first and the
    // language repository second, the same order the Factory constructor receives them.
    return newInstance(repositoryPreferencesProvider.get(), repositoryLangProvider.get());
  }

  public static ShowArticleNotificationWorker_Factory_Factory create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    return new ShowArticleNotificationWorker_Factory_Factory(repositoryPreferencesProvider, repositoryLangProvider);
  }

  public static ShowArticleNotificationWorker.Factory newInstance(
      RepositoryPreferences repositoryPreferences, RepositoryLang repositoryLang) {
    return new ShowArticleNotificationWorker.Factory(repositoryPreferences, repositoryLang);
  }
}
