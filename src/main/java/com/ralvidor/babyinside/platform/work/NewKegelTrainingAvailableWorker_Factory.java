/*
 * Creates NewKegelTrainingAvailableWorker objects. get() pulls a Context, WorkerParameters and
 * RepositoryLang from the three providers and hands them to the worker constructor in that order.
 * create wraps the providers in a factory, and newInstance skips the providers when values are
 * already at hand.
 */
package com.ralvidor.babyinside.platform.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralvidor.babyinside.data.repository.RepositoryLang;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewKegelTrainingAvailableWorker_Factory implements Factory<NewKegelTrainingAvailableWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  /**
   * Like the other two, this provider is held rather than its value, so every get() fetches the
   * language repository anew and returns a brand-new worker.
   */
  private final Provider<RepositoryLang> repositoryLangProvider;

  public NewKegelTrainingAvailableWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  @Override
  public NewKegelTrainingAvailableWorker get() {
    return newInstance(contextProvider.get(), workerParamsProvider.get(), repositoryLangProvider.get());
  }

  public static NewKegelTrainingAvailableWorker_Factory create(
      Provider<Context> contextProvider, Provider<WorkerParameters> workerParamsProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    return new NewKegelTrainingAvailableWorker_Factory(contextProvider, workerParamsProvider, repositoryLangProvider);
  }

  public static NewKegelTrainingAvailableWorker newInstance(Context context,
      WorkerParameters workerParams, RepositoryLang repositoryLang) {
    return new NewKegelTrainingAvailableWorker(context, workerParams, repositoryLang);
  }
}
