/*
 * Dagger members injector that sets the workerFactory field of WorkManagerInitializer. Unlike the
 * other injectors here that resolve their provider, it stores the Provider itself rather than an
 * AppWorkerFactory. The initializer therefore decides when, and how often, the factory is
 * obtained.
 */
package com.ralvidor.babyinside.platform.work;

import com.ralvidor.babyinside.di.factory.AppWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WorkManagerInitializer_MembersInjector implements MembersInjector<WorkManagerInitializer> {
  private final Provider<AppWorkerFactory> workerFactoryProvider;

  public WorkManagerInitializer_MembersInjector(
      Provider<AppWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<WorkManagerInitializer> create(
      Provider<AppWorkerFactory> workerFactoryProvider) {
    return new WorkManagerInitializer_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(WorkManagerInitializer instance) {
    // The provider is passed unresolved, so no AppWorkerFactory or any of its dependencies is
    // built during injection.
    injectWorkerFactory(instance, workerFactoryProvider);
  }

  @InjectedFieldSignature("com.ralvidor.babyinside.platform.work.WorkManagerInitializer.workerFactory")
  public static void injectWorkerFactory(WorkManagerInitializer instance,
      Provider<AppWorkerFactory> workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
