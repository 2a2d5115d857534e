/*
 * Supplies a PregnancyBroadcastNotificationManager by calling
 * BaseModule.providePregnancyNotificationManager with a context, a user repository and a
 * preferences repository. The constructor stores the three providers, and they are only asked for
 * values in get(), which passes them to the static helper. The helper calls the module and throws
 * NullPointerException on a null result. No manager is kept between calls.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.RepositoryUser;
import com.ralvidor.babyinside.platform.broadcast.manager.PregnancyBroadcastNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvidePregnancyNotificationManagerFactory
    implements Factory<PregnancyBroadcastNotificationManager> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  public BaseModule_ProvidePregnancyNotificationManagerFactory(BaseModule module,
      Provider<Context> contextProvider,Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryUserProvider = repositoryUserProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
  }

  @Override
  public PregnancyBroadcastNotificationManager get() {
    // Unlike the broadcast and child manager factories, this one requests no baby repository. The
    // order context, user, preferences follows the module method.
    return providePregnancyNotificationManager(module, contextProvider.get(), repositoryUserProvider.get(), repositoryPreferencesProvider.get());
  }

  public static BaseModule_ProvidePregnancyNotificationManagerFactory create(BaseModule module,
      Provider<Context> contextProvider,Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    return new BaseModule_ProvidePregnancyNotificationManagerFactory(module, contextProvider, repositoryUserProvider, repositoryPreferencesProvider);
  }

  /**
   * Can be called without a factory when the values are already at hand. The null check still
   * applies.
   */
  public static PregnancyBroadcastNotificationManager providePregnancyNotificationManager(
      BaseModule instance, Context context, RepositoryUser repositoryUser,
      RepositoryPreferences repositoryPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePregnancyNotificationManager(context, repositoryUser, repositoryPreferences));
  }
}
