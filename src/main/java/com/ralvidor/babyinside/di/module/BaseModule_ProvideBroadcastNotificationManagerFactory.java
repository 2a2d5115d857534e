/*
 * Supplies an AbstractBroadcastNotificationManager<?> to the Dagger graph by delegating to
 * BaseModule.provideBroadcastNotificationManager. The constructor stores four dependency
 * providers. Each get() resolves all four, in the order context, preferences, user, baby, and
 * passes them to the static helper, which calls the module and rejects a null result. Nothing is
 * cached here, so every get() call runs the module method again.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby;
import com.ralvidor.babyinside.platform.broadcast.manager.AbstractBroadcastNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideBroadcastNotificationManagerFactory
    implements Factory<AbstractBroadcastNotificationManager<?>> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  private final Provider<RepositoryBaby> repositoryBabyProvider;

  public BaseModule_ProvideBroadcastNotificationManagerFactory(BaseModule module,
      Provider<Context> contextProvider,Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryUser> repositoryUserProvider,Provider<RepositoryBaby> repositoryBabyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
    this.repositoryUserProvider = repositoryUserProvider;
    this.repositoryBabyProvider = repositoryBabyProvider;
  }

  @Override
  public AbstractBroadcastNotificationManager<?> get() {
    // Each provider is asked for its value on every call, so the scoping of those bindings decides
    // whether the repositories handed to the module are shared or new.
    return provideBroadcastNotificationManager(module, contextProvider.get(), repositoryPreferencesProvider.get(), repositoryUserProvider.get(), repositoryBabyProvider.get());
  }

  public static BaseModule_ProvideBroadcastNotificationManagerFactory create(BaseModule module,
      Provider<Context> contextProvider,Provider<RepositoryPreferences> repositoryPreferencesProvider,
      Provider<RepositoryUser> repositoryUserProvider,Provider<RepositoryBaby> repositoryBabyProvider) {
    return new BaseModule_ProvideBroadcastNotificationManagerFactory(module, contextProvider, repositoryPreferencesProvider, repositoryUserProvider, repositoryBabyProvider);
  }

  /**
   * Static, so the same construction can run without a factory instance. checkNotNullFromProvides
   * throws NullPointerException if the module method returns null, so callers never receive null.
   */
  public static AbstractBroadcastNotificationManager<?> provideBroadcastNotificationManager(
      BaseModule instance, Context context, RepositoryPreferences repositoryPreferences,
      RepositoryUser repositoryUser, RepositoryBaby repositoryBaby) {
    return Preconditions.checkNotNullFromProvides(instance.provideBroadcastNotificationManager(context, repositoryPreferences, repositoryUser, repositoryBaby));
  }
}
