/*
 * Injects a NewWeekNotificationReceiver with the preferences and language repositories it inherits
 * and with its own user repository. The constructor stores each provider, and injectMembers reads
 * each one once per call. The inherited fields go through the static setters of
 * BaseBroadcastReceiver_MembersInjector, and only repositoryUser is assigned here.
 */
package com.ralvidor.babyinside.platform.broadcast.pregnancy;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.platform.broadcast.base.BaseBroadcastReceiver_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWeekNotificationReceiver_MembersInjector implements MembersInjector<NewWeekNotificationReceiver> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  public NewWeekNotificationReceiver_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryLangProvider = repositoryLangProvider;
    this.repositoryUserProvider = repositoryUserProvider;
  }

  public static MembersInjector<NewWeekNotificationReceiver> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    return new NewWeekNotificationReceiver_MembersInjector(repositoryPreferencesProvider, repositoryLangProvider, repositoryUserProvider);
  }

  @Override
  public void injectMembers(NewWeekNotificationReceiver instance) {
    // The base-class fields are filled before repositoryUser. Each get is called once per
    // injection, so a provider that creates new objects yields one new object per field per call.
    BaseBroadcastReceiver_MembersInjector.injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
    BaseBroadcastReceiver_MembersInjector.injectRepositoryLang(instance, repositoryLangProvider.get());
    injectRepositoryUser(instance, repositoryUserProvider.get());
  }

  public static void injectRepositoryUser(NewWeekNotificationReceiver instance,
      RepositoryUser repositoryUser) {
    instance.repositoryUser = repositoryUser;
  }
}
