/*
 * Sets a single field, broadcastReceiversManager, on a TimeChangedReceiver from one provider.
 * injectMembers calls get on that provider and passes the result to the static setter, which can
 * also be called directly with any manager.
 */
package com.ralvidor.babyinside.platform.broadcast.base;

import com.ralvidor.babyinside.platform.broadcast.manager.AbstractBroadcastNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeChangedReceiver_MembersInjector implements MembersInjector<TimeChangedReceiver> {
  /**
   * The wildcard type accepts a manager of any type argument, and the receiver sees it only as
   * AbstractBroadcastNotificationManager<?>.
   */
  private final Provider<AbstractBroadcastNotificationManager<?>> broadcastReceiversManagerProvider;

  public TimeChangedReceiver_MembersInjector(
      Provider<AbstractBroadcastNotificationManager<?>> broadcastReceiversManagerProvider) {
    this.broadcastReceiversManagerProvider = broadcastReceiversManagerProvider;
  }

  public static MembersInjector<TimeChangedReceiver> create(
      Provider<AbstractBroadcastNotificationManager<?>> broadcastReceiversManagerProvider) {
    return new TimeChangedReceiver_MembersInjector(broadcastReceiversManagerProvider);
  }

  @Override
  public void injectMembers(TimeChangedReceiver instance) {
    injectBroadcastReceiversManager(instance, broadcastReceiversManagerProvider.get());
  }

  public static void injectBroadcastReceiversManager(TimeChangedReceiver instance,
      AbstractBroadcastNotificationManager<?> broadcastReceiversManager) {
    instance.broadcastReceiversManager = broadcastReceiversManager;
  }
}
