/*
 * Produces ReturnToWelcomeNotificationWorker.Factory objects from a RepositoryUser and a
 * RepositoryLang, each taken from its provider when get() is called.
 */
package com.ralvidor.babyinside.platform.work;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnToWelcomeNotificationWorker_Factory_Factory implements Factory<ReturnToWelcomeNotificationWorker.Factory> {
  /**
   * Both providers are held, not their values, so each get() picks up whatever they supply at call
   * time.
   */
  private final Provider<RepositoryUser> repositoryUserProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  public ReturnToWelcomeNotificationWorker_Factory_Factory(
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.repositoryUserProvider = repositoryUserProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  @Override
  public ReturnToWelcomeNotificationWorker.Factory get() {
    // A new Factory is constructed on every call. newInstance does the same from values already at
    // hand, taking the user repository first and the language one second.
    return newInstance(repositoryUserProvider.get(), repositoryLangProvider.get());
  }

  public static ReturnToWelcomeNotificationWorker_Factory_Factory create(
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    return new ReturnToWelcomeNotificationWorker_Factory_Factory(repositoryUserProvider, repositoryLangProvider);
  }

  public static ReturnToWelcomeNotificationWorker.Factory newInstance(
      RepositoryUser repositoryUser, RepositoryLang repositoryLang) {
    return new ReturnToWelcomeNotificationWorker.Factory(repositoryUser, repositoryLang);
  }
}
