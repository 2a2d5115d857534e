/*
 * Supplies a ChildBroadcastNotificationManager by calling
 * BaseModule.provideChildNotificationManager with a context, a baby repository and a preferences
 * repository. The providers are held from construction. Each get() pulls one value from each and
 * hands them to the static helper, which forwards them to the module and turns a null result into
 * a NullPointerException. No instance is kept, so each get() builds through the module again.
 */
package com.ralvidor.babyinside.di.module;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryPreferences;
import com.ralvidor.babyinside.data.repository.baby.RepositoryBaby;
import com.ralvidor.babyinside.platform.broadcast.manager.ChildBroadcastNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideChildNotificationManagerFactory
    implements Factory<ChildBroadcastNotificationManager> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RepositoryBaby> repositoryBabyProvider;

  private final Provider<RepositoryPreferences> repositoryPreferencesProvider;

  public BaseModule_ProvideChildNotificationManagerFactory(BaseModule module,
      Provider<Context> contextProvider,Provider<RepositoryBaby> repositoryBabyProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryBabyProvider = repositoryBabyProvider;
    this.repositoryPreferencesProvider = repositoryPreferencesProvider;
  }

  @Override
  public ChildBroadcastNotificationManager get() {
    // Arguments go in the order context, baby repository, preferences. This differs from the
    // broadcast manager factory and follows the module method's parameter order.
    return provideChildNotificationManager(module, contextProvider.get(), repositoryBabyProvider.get(), repositoryPreferencesProvider.get());
  }

  public static BaseModule_ProvideChildNotificationManagerFactory create(BaseModule module,
      Provider<Context> contextProvider,Provider<RepositoryBaby> repositoryBabyProvider,
      Provider<RepositoryPreferences> repositoryPreferencesProvider) {
    return new BaseModule_ProvideChildNotificationManagerFactory(module, contextProvider, repositoryBabyProvider, repositoryPreferencesProvider);
  }

  /**
   * Rejecting null here makes a module method that returns null fail at injection time, not later
   * at a use site.
   */
  public static ChildBroadcastNotificationManager provideChildNotificationManager(BaseModule instance,
      Context context, RepositoryBaby repositoryBaby,
      RepositoryPreferences repositoryPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideChildNotificationManager(context, repositoryBaby, repositoryPreferences));
  }
}
