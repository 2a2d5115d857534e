/*
 * Sets a TimeChangedReceiver's broadcastReceiversManager and workersManager from Dagger providers,
 * the same two dependencies the boot-complete receiver's injector supplies. injectMembers resolves
 * the manager provider first and the workers provider second. Each static setter then assigns one
 * field directly on the receiver.
 */
package com.ralvidor.babyinside.platform.broadcast;

import com.ralvidor.babyinside.platform.work.WorkersManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeChangedReceiver_MembersInjector implements MembersInjector<TimeChangedReceiver> {
  private final Provider<BroadcastReceiversManager> broadcastReceiversManagerProvider;

  private final Provider<WorkersManager> workersManagerProvider;

  public TimeChangedReceiver_MembersInjector(
      Provider<BroadcastReceiversManager> broadcastReceiversManagerProvider,
      Provider<WorkersManager> workersManagerProvider) {
    this.broadcastReceiversManagerProvider = broadcastReceiversManagerProvider;
    this.workersManagerProvider = workersManagerProvider;
  }

  /**
   * Only wraps the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<TimeChangedReceiver> create(
      Provider<BroadcastReceiversManager> broadcastReceiversManagerProvider,
      Provider<WorkersManager> workersManagerProvider) {
    return new TimeChangedReceiver_MembersInjector(broadcastReceiversManagerProvider, workersManagerProvider);
  }

  @Override
  public void injectMembers(TimeChangedReceiver instance) {
    injectBroadcastReceiversManager(instance, broadcastReceiversManagerProvider.get());
    injectWorkersManager(instance, workersManagerProvider.get());
  }

  public static void injectBroadcastReceiversManager(TimeChangedReceiver instance,
      BroadcastReceiversManager broadcastReceiversManager) {
    instance.broadcastReceiversManager = broadcastReceiversManager;
  }

  /**
   * Assigns the given WorkersManager as is, bypassing the stored provider, so it can be used to
   * set this field alone.
   */
  public static void injectWorkersManager(TimeChangedReceiver instance,
      WorkersManager workersManager) {
    instance.workersManager = workersManager;
  }
}
