/*
 * Builds AddNewWeightNotificationWorker instances. On each get() it draws a Context,
 * WorkerParameters and RepositoryLang from their providers and passes them to the worker's
 * constructor in that order. The static create builds the factory from providers, and newInstance
 * builds a worker from ready values.
 */
package com.ralvidor.babyinside.platform.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralvidor.babyinside.data.repository.RepositoryLang;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewWeightNotificationWorker_Factory implements Factory<AddNewWeightNotificationWorker> {
  /**
   * Each provider is asked again on every get(), so two calls produce two separate workers, each
   * with whatever values the providers hand out at that time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  public AddNewWeightNotificationWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  @Override
  public AddNewWeightNotificationWorker get() {
    return newInstance(contextProvider.get(), workerParamsProvider.get(), repositoryLangProvider.get());
  }

  public static AddNewWeightNotificationWorker_Factory create(
      Provider<Context> contextProvider, Provider<WorkerParameters> workerParamsProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    return new AddNewWeightNotificationWorker_Factory(contextProvider, workerParamsProvider, repositoryLangProvider);
  }

  public static AddNewWeightNotificationWorker newInstance(Context context,
      WorkerParameters workerParams, RepositoryLang repositoryLang) {
    return new AddNewWeightNotificationWorker(context, workerParams, repositoryLang);
  }
}
