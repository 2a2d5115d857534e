/*
 * Populates a StartMyBabyNotificationReceiver with a preferences repository, a user repository and
 * a BroadcastReceiversManager from Dagger providers. The three providers are stored at
 * construction and resolved only in injectMembers, with one get() each per call, in the order
 * preferences, user, receivers manager. Every value goes through a static setter that writes the
 * receiver's field directly, so those fields cannot be private.
 */
package com.ralvidor.babyinside.platform.broadcast;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartMyBabyNotificationReceiver_MembersInjector implements MembersInjector<StartMyBabyNotificationReceiver> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  /**
   * The same manager type is also supplied by the boot-complete and time-changed injectors in this
   * package. Any scope on its binding therefore decides whether these receivers share one manager.
   */
  private final Provider<BroadcastReceiversManager> broadcastReceiversManagerProvider;

  public StartMyBabyNotificationReceiver_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<BroadcastReceiversManager> broadcastReceiversManagerProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryUserProvider = repositoryUserProvider;
    this.broadcastReceiversManagerProvider = broadcastReceiversManagerProvider;
  }

  public static MembersInjector<StartMyBabyNotificationReceiver> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<BroadcastReceiversManager> broadcastReceiversManagerProvider) {
    return new StartMyBabyNotificationReceiver_MembersInjector(repositoryPreferencesProvider, repositoryUserProvider, broadcastReceiversManagerProvider);
  }

  /**
   * Fields are assigned one at a time. If a provider throws, the fields from earlier providers are
   * already set and the later ones are not.
   */
  @Override
  public void injectMembers(StartMyBabyNotificationReceiver instance) {
    injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
    injectRepositoryUser(instance, repositoryUserProvider.get());
    injectBroadcastReceiversManager(instance, broadcastReceiversManagerProvider.get());
  }

  public static void injectRepositoryPreferences(StartMyBabyNotificationReceiver instance,
      RepositoryPreferences repositoryPreferences) {
    instance.repositoryPreferences = repositoryPreferences;
  }

  public static void injectRepositoryUser(StartMyBabyNotificationReceiver instance,
      RepositoryUser repositoryUser) {
    instance.repositoryUser = repositoryUser;
  }

  public static void injectBroadcastReceiversManager(StartMyBabyNotificationReceiver instance,
      BroadcastReceiversManager broadcastReceiversManager) {
    instance.broadcastReceiversManager = broadcastReceiversManager;
  }
}
