/*
 * Fills the two repository fields of a BaseBroadcastReceiver from providers held by the injector.
 * injectMembers pulls one value from each provider and hands it to a static setter. The setters
 * are public and static, so injectors for subclasses can reuse them for the inherited fields
 * instead of repeating the assignments.
 */
package com.ralvidor.babyinside.platform.broadcast.base;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBroadcastReceiver_MembersInjector implements MembersInjector<BaseBroadcastReceiver> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  public BaseBroadcastReceiver_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  public static MembersInjector<BaseBroadcastReceiver> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    return new BaseBroadcastReceiver_MembersInjector(
        repositoryPreferencesProvider, repositoryLangProvider);
  }

  @Override
  public void injectMembers(BaseBroadcastReceiver instance) {
    // Preferences are set before the language repository, and each provider is read once per
    // injection.
    injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
    injectRepositoryLang(instance, repositoryLangProvider.get());
  }

  public static void injectRepositoryPreferences(BaseBroadcastReceiver instance,
      RepositoryPreferences repositoryPreferences) {
    instance.repositoryPreferences = repositoryPreferences;
  }

  public static void injectRepositoryLang(BaseBroadcastReceiver instance,
      RepositoryLang repositoryLang) {
    instance.repositoryLang = repositoryLang;
  }
}
