/*
 * Supplies AddNewWeightNotificationWorker.Factory objects, each built around the RepositoryLang
 * the provider returns when get() runs.
 */
package com.ralvidor.babyinside.platform.work;

import com.ralvidor.babyinside.data.repository.RepositoryLang;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewWeightNotificationWorker_Factory_Factory implements Factory<AddNewWeightNotificationWorker.Factory> {
  private final Provider<RepositoryLang> repositoryLangProvider;

  public AddNewWeightNotificationWorker_Factory_Factory(
      Provider<RepositoryLang> repositoryLangProvider) {
    this.repositoryLangProvider = repositoryLangProvider;
  }

  @Override
  public AddNewWeightNotificationWorker.Factory get() {
    // Each call constructs a separate Factory; no Context or WorkerParameters take part here, only
    // the language repository.
    return newInstance(repositoryLangProvider.get());
  }

  public static AddNewWeightNotificationWorker_Factory_Factory create(
      Provider<RepositoryLang> repositoryLangProvider) {
    return new AddNewWeightNotificationWorker_Factory_Factory(repositoryLangProvider);
  }

  public static AddNewWeightNotificationWorker.Factory newInstance(
      RepositoryLang repositoryLang) {
    return new AddNewWeightNotificationWorker.Factory(repositoryLang);
  }
}
