/*
 * Completes a ReturnToWelcomeBroadcastReceiver by assigning its preferences, language and user
 * repositories. The first two are fields declared on BaseBroadcastReceiver and are set through
 * BaseBroadcastReceiver_MembersInjector. The third goes through this class's own static setter.
 * injectMembers performs the three assignments in that order, reading each stored provider once.
 */
package com.ralvidor.babyinside.platform.broadcast.pregnancy;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.platform.broadcast.base.BaseBroadcastReceiver_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnToWelcomeBroadcastReceiver_MembersInjector implements MembersInjector<ReturnToWelcomeBroadcastReceiver> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  public ReturnToWelcomeBroadcastReceiver_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryLangProvider = repositoryLangProvider;
    this.repositoryUserProvider = repositoryUserProvider;
  }

  public static MembersInjector<ReturnToWelcomeBroadcastReceiver> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<RepositoryUser> repositoryUserProvider) {
    return new ReturnToWelcomeBroadcastReceiver_MembersInjector(repositoryPreferencesProvider, repositoryLangProvider, repositoryUserProvider);
  }

  /**
   * Nothing here checks the values before assigning them, so whatever a provider returns is stored
   * in the receiver as is.
   */
  @Override
  public void injectMembers(ReturnToWelcomeBroadcastReceiver instance) {
    BaseBroadcastReceiver_MembersInjector.injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
    BaseBroadcastReceiver_MembersInjector.injectRepositoryLang(instance, repositoryLangProvider.get());
    injectRepositoryUser(instance, repositoryUserProvider.get());
  }

  /**
   * The method is static, so it can be called without an instance of this injector.
   */
  public static void injectRepositoryUser(ReturnToWelcomeBroadcastReceiver instance,
      RepositoryUser repositoryUser) {
    instance.repositoryUser = repositoryUser;
  }
}
