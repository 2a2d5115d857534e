/*
 * Sets the inherited preferences and language repositories and the pregnancy notification manager
 * on an UpdateNewDayKegelBroadcastReceiver. It follows the same pattern as the weight receiver's
 * injector: the providers are kept in final fields and injectMembers fetches from each in turn.
 * Only pregnancyBroadcastNotificationManager has a setter declared here; the other two go through
 * BaseBroadcastReceiver_MembersInjector.
 */
package com.ralvidor.babyinside.platform.broadcast.pregnancy;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.broadcast.base.BaseBroadcastReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateNewDayKegelBroadcastReceiver_MembersInjector implements MembersInjector<UpdateNewDayKegelBroadcastReceiver> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  /**
   * The manager is held as a provider rather than an instance, so it is requested only when
   * injectMembers runs, not when this injector is built.
   */
  private final Provider<PregnancyBroadcastNotificationManager> pregnancyBroadcastNotificationManagerProvider;

  public UpdateNewDayKegelBroadcastReceiver_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<PregnancyBroadcastNotificationManager> pregnancyBroadcastNotificationManagerProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryLangProvider = repositoryLangProvider;
    this.pregnancyBroadcastNotificationManagerProvider = pregnancyBroadcastNotificationManagerProvider;
  }

  public static MembersInjector<UpdateNewDayKegelBroadcastReceiver> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<PregnancyBroadcastNotificationManager> pregnancyBroadcastNotificationManagerProvider) {
    return new UpdateNewDayKegelBroadcastReceiver_MembersInjector(repositoryPreferencesProvider, repositoryLangProvider, pregnancyBroadcastNotificationManagerProvider);
  }

  @Override
  public void injectMembers(UpdateNewDayKegelBroadcastReceiver instance) {
    // Base fields are set first, then the manager. If a get call throws, the fields assigned
    // before it stay set and the rest keep their previous values.
    BaseBroadcastReceiver_MembersInjector.injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
    BaseBroadcastReceiver_MembersInjector.injectRepositoryLang(instance, repositoryLangProvider.get());
    injectPregnancyBroadcastNotificationManager(instance, pregnancyBroadcastNotificationManagerProvider.get());
  }

  public static void injectPregnancyBroadcastNotificationManager(
      UpdateNewDayKegelBroadcastReceiver instance,
      PregnancyBroadcastNotificationManager pregnancyBroadcastNotificationManager) {
    instance.pregnancyBroadcastNotificationManager = pregnancyBroadcastNotificationManager;
  }
}
