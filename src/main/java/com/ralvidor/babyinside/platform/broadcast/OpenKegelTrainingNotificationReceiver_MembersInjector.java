/*
 * Populates an OpenKegelTrainingNotificationReceiver's applicationContext and repositoryLang
 * fields from Dagger providers. injectMembers resolves the context provider first, then the
 * language repository provider. Each static setter writes one field directly, so both fields must
 * be package-visible on the receiver.
 */
package com.ralvidor.babyinside.platform.broadcast;

import android.content.Context;

import com.ralvidor.babyinside.data.repository.RepositoryLang;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenKegelTrainingNotificationReceiver_MembersInjector implements MembersInjector<OpenKegelTrainingNotificationReceiver> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  public OpenKegelTrainingNotificationReceiver_MembersInjector(
      Provider<Context> applicationContextProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  /**
   * Only keeps the providers; no dependency is resolved before injectMembers runs.
   */
  public static MembersInjector<OpenKegelTrainingNotificationReceiver> create(
      Provider<Context> applicationContextProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    return new OpenKegelTrainingNotificationReceiver_MembersInjector(applicationContextProvider, repositoryLangProvider);
  }

  @Override
  public void injectMembers(OpenKegelTrainingNotificationReceiver instance) {
    injectApplicationContext(instance, applicationContextProvider.get());
    injectRepositoryLang(instance, repositoryLangProvider.get());
  }

  public static void injectApplicationContext(OpenKegelTrainingNotificationReceiver instance,
      Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  /**
   * Writes the field without touching any provider, so a caller can set the language repository on
   * its own.
   */
  public static void injectRepositoryLang(OpenKegelTrainingNotificationReceiver instance,
      RepositoryLang repositoryLang) {
    instance.repositoryLang = repositoryLang;
  }
}
