/*
 * Fills the two injected fields of a BootCompleteReceiver from Dagger providers. injectMembers
 * asks each provider for one value per call, the broadcast receivers manager first and the workers
 * manager second. It hands both values to the static setters, which write the receiver's fields
 * directly, so those fields must be visible within this package.
 */
package com.ralvidor.babyinside.platform.broadcast;

import com.ralvidor.babyinside.platform.work.WorkersManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompleteReceiver_MembersInjector implements MembersInjector<BootCompleteReceiver> {
  /**
   * Kept unresolved; get() is called once on each injectMembers call.
   */
  private final Provider<BroadcastReceiversManager> broadcastReceiversManagerProvider;

  private final Provider<WorkersManager> workersManagerProvider;

  public BootCompleteReceiver_MembersInjector(
      Provider<BroadcastReceiversManager> broadcastReceiversManagerProvider,
      Provider<WorkersManager> workersManagerProvider) {
    this.broadcastReceiversManagerProvider = broadcastReceiversManagerProvider;
    this.workersManagerProvider = workersManagerProvider;
  }

  /**
   * Equivalent to the constructor: it only stores the providers and resolves nothing until
   * injectMembers runs.
   */
  public static MembersInjector<BootCompleteReceiver> create(
      Provider<BroadcastReceiversManager> broadcastReceiversManagerProvider,
      Provider<WorkersManager> workersManagerProvider) {
    return new BootCompleteReceiver_MembersInjector(broadcastReceiversManagerProvider, workersManagerProvider);
  }

  @Override
  public void injectMembers(BootCompleteReceiver instance) {
    injectBroadcastReceiversManager(instance, broadcastReceiversManagerProvider.get());
    injectWorkersManager(instance, workersManagerProvider.get());
  }

  /**
   * Assigns the value without consulting any provider, so it can set this one field on its own.
   */
  public static void injectBroadcastReceiversManager(BootCompleteReceiver instance,
      BroadcastReceiversManager broadcastReceiversManager) {
    instance.broadcastReceiversManager = broadcastReceiversManager;
  }

  public static void injectWorkersManager(BootCompleteReceiver instance,
      WorkersManager workersManager) {
    instance.workersManager = workersManager;
  }
}
