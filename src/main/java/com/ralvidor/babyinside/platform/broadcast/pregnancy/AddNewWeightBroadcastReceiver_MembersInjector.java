/*
 * Fills the three injected fields of an AddNewWeightBroadcastReceiver: the two repositories it
 * inherits from BaseBroadcastReceiver, and its own pregnancy notification manager. injectMembers
 * reads each provider once per call. It delegates the inherited fields to the static setters of
 * BaseBroadcastReceiver_MembersInjector, so their assignment lives in one place. Only the manager
 * has a setter declared here.
 */
package com.ralvidor.babyinside.platform.broadcast.pregnancy;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.broadcast.base.BaseBroadcastReceiver_MembersInjector;
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewWeightBroadcastReceiver_MembersInjector implements MembersInjector<AddNewWeightBroadcastReceiver> {
  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  private final Provider<PregnancyBroadcastNotificationManager> pregnancyBroadcastNotificationManagerProvider;

  public AddNewWeightBroadcastReceiver_MembersInjector(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<PregnancyBroadcastNotificationManager> pregnancyBroadcastNotificationManagerProvider) {
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryLangProvider = repositoryLangProvider;
    this.pregnancyBroadcastNotificationManagerProvider = pregnancyBroadcastNotificationManagerProvider;
  }

  public static MembersInjector<AddNewWeightBroadcastReceiver> create(
      Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryLang> repositoryLangProvider,
      Provider<PregnancyBroadcastNotificationManager> pregnancyBroadcastNotificationManagerProvider) {
    return new AddNewWeightBroadcastReceiver_MembersInjector(repositoryPreferencesProvider, repositoryLangProvider, pregnancyBroadcastNotificationManagerProvider);
  }

  @Override
  public void injectMembers(AddNewWeightBroadcastReceiver instance) {
    // Passing this receiver to the BaseBroadcastReceiver setters compiles only because it is a
    // BaseBroadcastReceiver. The inherited fields are set before the subclass field.
    BaseBroadcastReceiver_MembersInjector.injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
    BaseBroadcastReceiver_MembersInjector.injectRepositoryLang(instance, repositoryLangProvider.get());
    injectPregnancyBroadcastNotificationManager(instance, pregnancyBroadcastNotificationManagerProvider.get());
  }

  /**
   * The method is public and static, so a caller that already holds a manager can assign it
   * without a provider. It performs no null check.
   */
  public static void injectPregnancyBroadcastNotificationManager(
      AddNewWeightBroadcastReceiver instance,
      PregnancyBroadcastNotificationManager pregnancyBroadcastNotificationManager) {
    instance.pregnancyBroadcastNotificationManager = pregnancyBroadcastNotificationManager;
  }
}
