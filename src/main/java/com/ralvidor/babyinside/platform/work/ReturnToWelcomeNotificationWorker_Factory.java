/*
 * Creates ReturnToWelcomeNotificationWorker objects. On each get() it takes one value from each of
 * four providers and passes them to the worker constructor in that order: Context,
 * WorkerParameters, RepositoryUser and RepositoryLang. create builds the factory from providers,
 * and newInstance builds a worker directly from ready values.
 */
package com.ralvidor.babyinside.platform.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.ralvidor.babyinside.data.repository.RepositoryLang;
import com.ralvidor.babyinside.data.repository.RepositoryUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnToWelcomeNotificationWorker_Factory implements Factory<ReturnToWelcomeNotificationWorker> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<RepositoryUser> repositoryUserProvider;

  private final Provider<RepositoryLang> repositoryLangProvider;

  public ReturnToWelcomeNotificationWorker_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    this.contextProvider = contextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.repositoryUserProvider = repositoryUserProvider;
    this.repositoryLangProvider = repositoryLangProvider;
  }

  @Override
  public ReturnToWelcomeNotificationWorker get() {
    // Every call fetches all four values at that moment and constructs a new worker. The argument
    // order must match the constructor's parameter order, which newInstance mirrors exactly.
    return newInstance(contextProvider.get(), workerParamsProvider.get(), repositoryUserProvider.get(), repositoryLangProvider.get());
  }

  public static ReturnToWelcomeNotificationWorker_Factory create(
      Provider<Context> contextProvider, Provider<WorkerParameters> workerParamsProvider,
      Provider<RepositoryUser> repositoryUserProvider,
      Provider<RepositoryLang> repositoryLangProvider) {
    return new ReturnToWelcomeNotificationWorker_Factory(contextProvider, workerParamsProvider, repositoryUserProvider, repositoryLangProvider);
  }

  public static ReturnToWelcomeNotificationWorker newInstance(Context context,
      WorkerParameters workerParams, RepositoryUser repositoryUser, RepositoryLang repositoryLang) {
    return new ReturnToWelcomeNotificationWorker(context, workerParams, repositoryUser, repositoryLang);
  }
}
