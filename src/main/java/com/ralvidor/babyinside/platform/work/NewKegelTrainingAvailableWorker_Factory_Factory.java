/*
 * Supplies NewKegelTrainingAvailableWorker.Factory objects built from the RepositoryLang obtained
 * when get() is called.
 */
package com.ralvidor.babyinside.platform.work;

import com.ralvidor.babyinside.data.repository.RepositoryLang;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewKegelTrainingAvailableWorker_Factory_Factory implements Factory<NewKegelTrainingAvailableWorker.Factory> {
  private final Provider<RepositoryLang> repositoryLangProvider;

  public NewKegelTrainingAvailableWorker_Factory_Factory(
      Provider<RepositoryLang> repositoryLangProvider) {
    this.repositoryLangProvider = repositoryLangProvider;
  }

  @Override
  public NewKegelTrainingAvailableWorker.Factory get() {
    // A new Factory is constructed on every call, holding only the language repository;
    // newInstance does the same from a value already in hand.
    return newInstance(repositoryLangProvider.get());
  }

  public static NewKegelTrainingAvailableWorker_Factory_Factory create(
      Provider<RepositoryLang> repositoryLangProvider) {
    return new NewKegelTrainingAvailableWorker_Factory_Factory(repositoryLangProvider);
  }

  public static NewKegelTrainingAvailableWorker.Factory newInstance(RepositoryLang repositoryLang) {
    return new NewKegelTrainingAvailableWorker.Factory(repositoryLang);
  }
}
