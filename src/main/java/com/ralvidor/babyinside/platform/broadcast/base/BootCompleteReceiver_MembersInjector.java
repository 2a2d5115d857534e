/*
 * Sets the two notification managers and the preferences repository on a BootCompleteReceiver. The
 * constructor or create captures the three providers once. injectMembers reads each of them on
 * every call and assigns the results in a fixed order: pregnancy manager, child manager,
 * preferences. Unlike the pregnancy receivers' injectors, this one assigns repositoryPreferences
 * through its own static setter rather than the BaseBroadcastReceiver one. Its injectMembers sets
 * no language repository.
 */
package com.ralvidor.babyinside.platform.broadcast.base;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.platform.broadcast.manager.ChildBroadcastNotificationManager;
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompleteReceiver_MembersInjector implements MembersInjector<BootCompleteReceiver> {
  private final Provider<PregnancyBroadcastNotificationManager> pregnancyBroadcastNotificationManagerProvider;

  private final Provider<ChildBroadcastNotificationManager> childBroadcastNotificationManagerProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  public BootCompleteReceiver_MembersInjector(
      Provider<PregnancyBroadcastNotificationManager> pregnancyBroadcastNotificationManagerProvider,
      Provider<ChildBroadcastNotificationManager> childBroadcastNotificationManagerProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    this.pregnancyBroadcastNotificationManagerProvider = pregnancyBroadcastNotificationManagerProvider;
    this.childBroadcastNotificationManagerProvider = childBroadcastNotificationManagerProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
  }

  /**
   * The static factory only forwards to the constructor and adds no checks, so a null provider
   * fails later, when injectMembers calls get on it.
   */
  public static MembersInjector<BootCompleteReceiver> create(
      Provider<PregnancyBroadcastNotificationManager> pregnancyBroadcastNotificationManagerProvider,
      Provider<ChildBroadcastNotificationManager> childBroadcastNotificationManagerProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    return new BootCompleteReceiver_MembersInjector(pregnancyBroadcastNotificationManagerProvider, childBroadcastNotificationManagerProvider, repositoryPreferencesProvider);
  }

  /**
   * Each call asks the providers again. Injecting the same receiver twice may therefore replace
   * its fields with different objects, depending on how the providers are bound.
   */
  @Override
  public void injectMembers(BootCompleteReceiver instance) {
    injectPregnancyBroadcastNotificationManager(instance, pregnancyBroadcastNotificationManagerProvider.get());
    injectChildBroadcastNotificationManager(instance, childBroadcastNotificationManagerProvider.get());
    injectRepositoryPreferences(instance, repositoryPreferencesProvider.get());
  }

  /**
   * The static setters write the receiver's fields directly, so those fields must be visible from
   * this package.
   */
  public static void injectPregnancyBroadcastNotificationManager(BootCompleteReceiver instance,
      PregnancyBroadcastNotificationManager pregnancyBroadcastNotificationManager) {
    instance.pregnancyBroadcastNotificationManager = pregnancyBroadcastNotificationManager;
  }

  public static void injectChildBroadcastNotificationManager(BootCompleteReceiver instance,
      ChildBroadcastNotificationManager childBroadcastNotificationManager) {
    instance.childBroadcastNotificationManager = childBroadcastNotificationManager;
  }

  public static void injectRepositoryPreferences(BootCompleteReceiver instance,
      RepositoryPreferences repositoryPreferences) {
    instance.repositoryPreferences = repositoryPreferences;
  }
}
