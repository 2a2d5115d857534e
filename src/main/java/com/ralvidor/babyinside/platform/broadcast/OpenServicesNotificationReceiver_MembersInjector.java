/*
 * Injects an OpenServicesNotificationReceiver with an application Context and a RepositoryLang
 * taken from Dagger providers. Construction only stores the providers. injectMembers then calls
 * get() on each, context first, and passes the results to static setters that assign the
 * receiver's fields directly.
 */
package com.ralvidor.babyinside.platform.broadcast;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryLang;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenServicesNotificationReceiver_MembersInjector implements MembersInjector<OpenServicesNotificationReceiver> {
  /**
   * Stored unresolved; get() is deferred to each injectMembers call.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  public OpenServicesNotificationReceiver_MembersInjector(
      Provider<Context> applicationContextProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  public static MembersInjector<OpenServicesNotificationReceiver> create(
      Provider<Context> applicationContextProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    return new OpenServicesNotificationReceiver_MembersInjector(applicationContextProvider, repositoryLangProvider);
  }

  /**
   * Both fields are overwritten on every call, so injecting the same receiver twice replaces the
   * values set earlier.
   */
  @Override
  public void injectMembers(OpenServicesNotificationReceiver instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
    injectRepositoryLang(instance, repositoryLangProvider.get());
  }

  public static void injectApplicationContext(OpenServicesNotificationReceiver instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectRepositoryLang(OpenServicesNotificationReceiver instance,
      RepositoryLang repositoryLang) {
    instance.repositoryLang = repositoryLang;
  }
}
