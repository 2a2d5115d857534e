/*
 * Populates a NewWeekNotificationReceiver's application context, user repository and language
 * repository from Dagger providers. injectMembers resolves each provider once per call, in that
 * order. Each value goes to a static setter that writes the matching field directly, so a receiver
 * instance is complete only after injectMembers returns.
 */
package com.ralvidor.babyinside.platform.broadcast;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWeekNotificationReceiver_MembersInjector implements MembersInjector<NewWeekNotificationReceiver> {
  /**
   * Supplies the Context written to applicationContext; which Context that is depends on the
   * binding, not on this class.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  public NewWeekNotificationReceiver_MembersInjector(
      Provider<Context> applicationContextProvider,
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.repositoryUserProvider = repositoryUserProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  public static MembersInjector<NewWeekNotificationReceiver> create(
      Provider<Context> applicationContextProvider,
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    return new NewWeekNotificationReceiver_MembersInjector(applicationContextProvider, repositoryUserProvider, repositoryLangProvider);
  }

  /**
   * Every call invokes get() on all three providers again. Whether repeated injections share the
   * same objects therefore depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(NewWeekNotificationReceiver instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
    injectRepositoryUser(instance, repositoryUserProvider.get());
    injectRepositoryLang(instance, repositoryLangProvider.get());
  }

  public static void injectApplicationContext(NewWeekNotificationReceiver instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectRepositoryUser(NewWeekNotificationReceiver instance,
      RepositoryUser repositoryUser) {
    instance.repositoryUser = repositoryUser;
  }

  public static void injectRepositoryLang(NewWeekNotificationReceiver instance,
      RepositoryLang repositoryLang) {
    instance.repositoryLang = repositoryLang;
  }
}
