/*
 * Supplies a RemindShowArticleBroadcastReceiver with three repositories: preferences and language,
 * which belong to its BaseBroadcastReceiver part, and user, which is its own field. The
 * constructor or create captures the providers. injectMembers then fetches one value from each and
 * assigns it, reusing the base injector's setters for the first two.
 */
package com.ralvidor.babyinside.platform.broadcast.pregnancy;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.platform.broadcast.base.BaseBroadcastReceiver_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemindShowArticleBroadcastReceiver_MembersInjector implements MembersInjector<RemindShowArticleBroadcastReceiver> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  public RemindShowArticleBroadcastReceiver_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryLangProvider = repositoryLangProvider;
    this.repositoryUserProvider = repositoryUserProvider;
  }

  /**
   * The static factory only forwards to the constructor. Keeping the providers rather than their
   * values means each injection fetches its objects at the time it runs.
   */
  public static MembersInjector<RemindShowArticleBroadcastReceiver> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    return new RemindShowArticleBroadcastReceiver_MembersInjector(repositoryPreferencesProvider, repositoryLangProvider, repositoryUserProvider);
  }

  @Override
  public void injectMembers(RemindShowArticleBroadcastReceiver instance) {
    BaseBroadcastReceiver_MembersInjector.injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
    BaseBroadcastReceiver_MembersInjector.injectRepositoryLang(instance, repositoryLangProvider.get());
    injectRepositoryUser(instance, repositoryUserProvider.get());
  }

  /**
   * Writes repositoryUser directly, and can be called on its own to set that field without
   * touching the inherited ones.
   */
  public static void injectRepositoryUser(RemindShowArticleBroadcastReceiver instance,
      RepositoryUser repositoryUser) {
    instance.repositoryUser = repositoryUser;
  }
}
